// Backend stand-in: one request as the handlers see it (parameters from query, form or multipart; the token header).
package com.tordefen.flowmall.stubserver;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Call {
    public final String path;
    public final State state;
    public final String base;
    final Map<String, String> params = new HashMap<>();
    final Map<String, List<byte[]>> files = new HashMap<>();
    final String token;
    String message = "操作成功";

    Call(String path, State state, String base, String token) {
        this.path = path;
        this.state = state;
        this.base = base;
        this.token = token;
    }

    /** The parameter's value, "" when absent. */
    public String str(String key) {
        String v = params.get(key);
        return v == null ? "" : v.trim();
    }

    public boolean has(String key) {
        return !str(key).isEmpty();
    }

    /** A parameter that must be present. */
    public String need(String key) {
        String v = str(key);
        if (v.isEmpty()) throw new ApiError("100", "参数缺失: " + key);
        return v;
    }

    public int num(String key, int def) {
        try {
            return has(key) ? Integer.parseInt(str(key)) : def;
        } catch (NumberFormatException e) {
            throw new ApiError("100", "参数格式错误: " + key);
        }
    }

    public BigDecimal dec(String key) {
        try {
            return new BigDecimal(need(key));
        } catch (NumberFormatException e) {
            throw new ApiError("100", "请输入正确的数量");
        }
    }

    /** One page of the list: page number from "page", "pageNo" or "offset" (from 1), size from "limit" or "pageSize" (10). */
    public <T> List<T> page(List<T> all) {
        int page = num(has("page") ? "page" : has("pageNo") ? "pageNo" : "offset", 1);
        int size = num(has("limit") ? "limit" : "pageSize", 10);
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new java.util.ArrayList<T>() : all.subList(from, Math.min(all.size(), from + size));
    }

    public List<byte[]> files(String name) {
        List<byte[]> l = files.get(name);
        return l == null ? Collections.<byte[]>emptyList() : l;
    }

    /** The user whose token the request carries; code "10" when it is missing or stale. */
    public User user() {
        User u = state.byToken(token);
        if (u == null) throw new ApiError("10", "登录已过期，请重新登录");
        return u;
    }

    public void msg(String message) {
        this.message = message;
    }
}
