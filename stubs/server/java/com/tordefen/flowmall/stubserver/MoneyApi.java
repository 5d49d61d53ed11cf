// Backend stand-in: what every money movement shares: the fee table (getFee, feeQuery) and the bills (billByType).
package com.tordefen.flowmall.stubserver;

import com.google.gson.JsonElement;

import java.util.Map;

final class MoneyApi {
    private MoneyApi() {
    }

    static void register(Map<String, StubServer.Handler> r) {
        // both answer a FreeBean from the "fees" table of seed.json, by "type"
        StubServer.Handler fee = c -> {
            JsonElement f = c.state.seed("fees").getAsJsonObject().get(c.need("type"));
            if (f == null) throw new ApiError("100", "费率不存在");
            c.msg("成功");
            return f;
        };
        r.put("getFee", fee);
        r.put("feeQuery", fee);
        r.put("billByType", c -> {
            User u = c.user();
            c.msg("成功");
            return c.page(c.state.of(c.state.bills, u, c.num("type", 0)));
        });
    }
}
