// Backend stand-in: the business district: merchant types and regions, merchants, entry applications and their review, shop settings, customers' orders and their confirmation, the older shop application.
package com.tordefen.flowmall.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MerchantApi {
    /** bill businessType of the PSR that a confirmed order moves, and of the shop application fee */
    static final int ORDER_PSR = 40, STORE_FEE = 41;

    private MerchantApi() {
    }

    static void register(Map<String, StubServer.Handler> r) {
        r.put("mtype", c -> c.state.seed("mtypes"));
        r.put("listByMcode", c -> {
            String mcode = c.str("mcode"), city = c.str("address");
            List<Merchants.Merchant> found = new ArrayList<>();
            for (Merchants.Merchant m : approved(c)) {
                JsonObject in = cityOf(c, m.marea);
                if (m.mcode.equals(mcode) && in != null && in.get("name").getAsString().startsWith(city)) found.add(m);
            }
            return c.page(found);
        });
        r.put("merchantInfo", c -> merchant(c, c.str("mid")).view(c.base));
        r.put("province", c -> regions(c.state.seed("regions").getAsJsonArray()));
        r.put("City", c -> regions(children(c)));
        r.put("listArea", c -> regions(children(c)));
        r.put("applyMerchant", c -> {
            User u = uploader(c);
            if (u.isBdMerchant == 1) throw new ApiError("100", "您已是商家");
            if (u.isBdMerchant == 2) throw new ApiError("100", "入驻申请审核中，请勿重复提交");
            Merchants.Merchant m = new Merchants.Merchant();
            m.id = c.state.nextId();
            m.userId = u.id;
            m.mname = c.need("mname");
            m.mcode = c.str("mcode");
            for (JsonElement t : c.state.seed("mtypes").getAsJsonArray()) {
                if (t.getAsJsonObject().get("id").getAsString().equals(m.mcode)) m.tname = t.getAsJsonObject().get("tname").getAsString();
            }
            if (m.tname == null) throw new ApiError("100", "请选择商家分类");
            edit(c, m);
            m.businessLicense = picture(c, "BusinessLicense");
            m.createDate = State.now();
            c.state.merchants.list.add(m);
            u.isBdMerchant = 2;
            c.msg("提交成功，请等待审核");
            return null;
        });
        r.put("mupdate", c -> {
            Merchants.Merchant m = merchant(c, uploader(c).merchantId);
            BigDecimal integral = new BigDecimal(c.str("integral").matches("\\d+(\\.\\d+)?") ? c.str("integral") : "-1");
            if (integral.signum() < 0 || integral.compareTo(BigDecimal.valueOf(100)) > 0) throw new ApiError("100", "积分比例须为0-100");
            edit(c, m);
            m.integral = integral.stripTrailingZeros().toPlainString();
            m.remark = c.str("remark");
            m.display.clear();
            for (byte[] b : c.files("displayFile")) m.display.add(new Merchants.Picture(c.state.merchants.keep(c.state.nextId(), b)));
            c.msg("修改成功");
            return null;
        });
        r.put("morders", c -> {
            User u = c.user();
            boolean asMerchant = c.num("stype", 0) == 1;
            List<Merchants.Order> found = new ArrayList<>();
            for (int i = c.state.merchants.orders.size() - 1; i >= 0; i--) {
                Merchants.Order o = c.state.merchants.orders.get(i);
                if (asMerchant ? o.mid.equals(u.merchantId) && o.status == c.num("type", 0) : o.userId.equals(u.id)) found.add(o);
            }
            return c.page(found);
        });
        r.put("submitOrder", c -> {
            User u = c.user();
            Merchants.Merchant m = merchant(c, c.str("mid"));
            if (m.examineStatus != 1) throw new ApiError("100", "商家不存在");
            BigDecimal amount = c.dec("amount");
            if (amount.signum() <= 0) throw new ApiError("100", "请输入正确的金额");
            Merchants.Order o = new Merchants.Order();
            o.id = c.state.nextId();
            o.mid = m.id;
            o.userId = u.id;
            o.nickName = u.nickName;
            o.createDate = State.now();
            o.amountCny = amount.toPlainString();
            o.amountPsr = amount.multiply(new BigDecimal(m.integral)).divide(BigDecimal.valueOf(100), 6, RoundingMode.DOWN).stripTrailingZeros();
            c.state.merchants.orders.add(o);
            c.msg("支付信息已提交，等待商家确认");
            return null;
        });
        r.put("confirmOrder", c -> {
            User u = c.user();
            Merchants.Order o = c.state.merchants.order(c.str("orderId"));
            if (o == null || !o.mid.equals(u.merchantId)) throw new ApiError("100", "订单不存在");
            if (o.status != 0) throw new ApiError("100", "订单已确认");
            c.state.change(u, 5, o.amountPsr.negate(), ORDER_PSR, "商圈订单扣除积分");
            c.state.change(c.state.byId(o.userId), 5, o.amountPsr, ORDER_PSR, "商圈消费积分");
            o.status = 1;
            c.msg("确认成功");
            return null;
        });
        r.put("getStoreFee", c -> {
            Merchants.Store s = c.state.merchants.stores.get(c.user().id);
            Merchants.Store v = new Merchants.Store();
            if (s != null) {
                v.name = s.name;
                v.mobile = s.mobile;
                v.remark = s.remark;
                v.reason = s.reason;
            }
            v.ethAmount = c.state.seed("storeFee").getAsBigDecimal();
            return v;
        });
        r.put("storeRes", c -> {
            User u = c.user();
            Merchants.Store s = c.state.merchants.stores.get(u.id);
            if (s != null && (s.reason == null || s.reason.isEmpty())) throw new ApiError("100", "开店申请审核中，请勿重复提交");
            s = new Merchants.Store();
            s.name = c.need("name");
            s.mobile = c.need("mobile");
            s.remark = c.need("remark");
            c.state.checkPayPassword(u, c.str("payPassword"));
            c.state.change(u, 5, c.state.seed("storeFee").getAsBigDecimal().negate(), STORE_FEE, "开店申请费");
            c.state.merchants.stores.put(u.id, s);
            c.msg("申请成功");
            return null;
        });
        r.put("merchantImg", c -> {
            byte[] b = c.state.merchants.picture(c.need("id"));
            if (b == null) throw new ApiError("100", "图片不存在");
            return b;
        });
        // the stand-in's review (for a test or the console): approves the entry application of merchant "mid"
        r.put("examineMerchant", c -> {
            Merchants.Merchant m = merchant(c, c.str("mid"));
            if (m.examineStatus == 1) throw new ApiError("100", "该商家已审核通过");
            m.examineStatus = 1;
            m.examineTime = State.now();
            User owner = c.state.byId(m.userId);
            owner.isBdMerchant = 1;
            owner.merchantId = m.id;
            c.msg("审核通过");
            return null;
        });
    }

    /** The business district's home (home without a userId): the merchant types and the approved merchants. */
    static Object districtHome(Call c) {
        Map<String, Object> home = new LinkedHashMap<>();
        home.put("mtype", c.state.seed("mtypes"));
        List<Merchants.Merchant> merchants = new ArrayList<>();
        for (Merchants.Merchant m : approved(c)) merchants.add(m.view(c.base));
        home.put("merchants", merchants);
        return home;
    }

    /**
     * The app's interceptor gives the token header to GET and form calls only, so an upload (multipart) names its
     * user by the "userId" part; that user must hold a session.
     */
    private static User uploader(Call c) {
        User u = c.state.byId(c.str("userId"));
        if (u == null || u.token == null) throw new ApiError("10", "登录已过期，请重新登录");
        return u;
    }

    private static List<Merchants.Merchant> approved(Call c) {
        List<Merchants.Merchant> l = new ArrayList<>();
        for (Merchants.Merchant m : c.state.merchants.list) if (m.examineStatus == 1) l.add(m);
        return l;
    }

    private static Merchants.Merchant merchant(Call c, String id) {
        Merchants.Merchant m = id == null ? null : c.state.merchants.merchant(id);
        if (m == null) throw new ApiError("100", "商家不存在");
        return m;
    }

    /** The fields that the entry form and the settings both send: all are checked before any is taken. */
    private static void edit(Call c, Merchants.Merchant m) {
        if (cityOf(c, c.str("marea")) == null) throw new ApiError("100", "请选择商家所在区域");
        String address = c.need("maddress"), contacts = c.need("mcontacts"), phone = c.need("mphone");
        if (!c.str("mcoordinate").matches("-?\\d+(\\.\\d+)?,-?\\d+(\\.\\d+)?")) throw new ApiError("100", "请点击定位获取商家地址");
        if (c.files("mimg").isEmpty() || c.files("mInfoImg").isEmpty()) throw new ApiError("100", "请上传对应图片");
        m.marea = c.str("marea");
        m.maddress = address;
        m.mcontacts = contacts;
        m.mphone = phone;
        m.mcoordinate = c.str("mcoordinate");
        m.mimg = picture(c, "mimg");
        m.mInfoImg = picture(c, "mInfoImg");
    }

    private static String picture(Call c, String part) {
        if (c.files(part).isEmpty()) throw new ApiError("100", "请上传对应图片");
        return c.state.merchants.keep(c.state.nextId(), c.files(part).get(0));
    }

    /** The children of the region "parentAreacode" (a province's cities, a city's districts). */
    private static JsonArray children(Call c) {
        JsonObject parent = find(c.state.seed("regions").getAsJsonArray(), "id", c.str("parentAreacode"));
        if (parent == null) throw new ApiError("100", "地区不存在");
        return parent.getAsJsonArray("children");
    }

    /** Regions as the picker takes them: id and name. */
    private static JsonArray regions(JsonArray list) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            JsonObject o = new JsonObject();
            o.add("id", e.getAsJsonObject().get("id"));
            o.add("name", e.getAsJsonObject().get("name"));
            out.add(o);
        }
        return out;
    }

    /** The city that holds the district named {@code area}, or null. */
    private static JsonObject cityOf(Call c, String area) {
        for (JsonElement p : c.state.seed("regions").getAsJsonArray()) {
            for (JsonElement city : p.getAsJsonObject().getAsJsonArray("children")) {
                if (find(city.getAsJsonObject().getAsJsonArray("children"), "name", area) != null) return city.getAsJsonObject();
            }
        }
        return null;
    }

    /** Depth first: the region whose key has the value. */
    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.get(key).getAsString().equals(value)) return o;
            if (o.has("children")) {
                JsonObject f = find(o.getAsJsonArray("children"), key, value);
                if (f != null) return f;
            }
        }
        return null;
    }
}
