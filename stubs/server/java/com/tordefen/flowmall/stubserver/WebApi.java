// Backend stand-in: the app centre (applicationHome, applicationSearch), the third-party apps' payments (mgPay, geekPsrStoragePay), the address book and the PDF document of the web pages (files/manual.pdf).
package com.tordefen.flowmall.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class WebApi {
    private WebApi() {
    }

    static void register(Map<String, StubServer.Handler> r) {
        // the seed's categories; the first one holds the banner
        r.put("applicationHome", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : c.state.seed("applications").getAsJsonArray()) {
                JsonObject group = e.getAsJsonObject().deepCopy();
                group.add("rows", matching(group.getAsJsonArray("rows"), c.str("acnName")));
                out.add(group);
            }
            c.msg("成功");
            return out;
        });
        r.put("applicationSearch", c -> {
            JsonArray out = new JsonArray();
            JsonArray groups = c.state.seed("applications").getAsJsonArray();
            for (int i = 1; i < groups.size(); i++) {
                out.addAll(matching(groups.get(i).getAsJsonObject().getAsJsonArray("rows"), c.need("acnName")));
            }
            c.msg("成功");
            return out;
        });
        // a third-party app's order: AES (key shared with the apps) over {"amount": ...}
        r.put("mgPay", c -> pay(c, c.str("orderId"), 2, "MG支付"));
        r.put("geekPsrStoragePay", c -> pay(c, c.str("orderSign"), 5, "PSR仓储支付"));

        // the document the mall's goods page opens (files/manual.pdf)
        r.put("manual.pdf", c -> {
            try (InputStream in = WebApi.class.getClassLoader().getResourceAsStream("stubserver/files/manual.pdf")) {
                return in.readAllBytes();
            }
        });

        r.put("getUserAddress", c -> {
            c.msg("成功");
            return c.page(c.user().addresses);
        });
        r.put("getAddress", c -> {
            c.msg("成功");
            return address(c);
        });
        r.put("saveOrUpdateAddress", c -> {
            User u = c.user();
            Address a = new Address();
            a.userName = c.need("userName");
            a.mobile = c.need("mobile");
            if (!a.mobile.matches("1\\d{10}")) throw new ApiError("103", "请输入正确的手机号");
            a.province = c.need("province");
            a.provinceCode = c.need("provinceCode");
            a.city = c.need("city");
            a.cityCode = c.need("cityCode");
            a.district = c.need("district");
            a.districtCode = c.need("districtCode");
            a.addressInfo = c.need("addressInfo");
            a.isDefault = c.num("isDefault", 0) == 1 ? 1 : 0;
            if (c.has("id")) {
                Address old = address(c);
                a.id = old.id;
                u.addresses.set(u.addresses.indexOf(old), a);
            } else {
                a.id = c.state.nextId();
                u.addresses.add(a);
            }
            // one default address: a new default clears the old one
            if (a.isDefault == 1) {
                for (Address o : u.addresses) if (o != a) o.isDefault = 0;
            }
            c.msg("保存成功");
            return null;
        });
        r.put("delAddress", c -> {
            c.user().addresses.remove(address(c));
            c.msg("删除成功");
            return null;
        });
    }

    /** The rows whose name holds the text (all rows for an empty text). */
    private static JsonArray matching(JsonArray rows, String name) {
        JsonArray out = new JsonArray();
        for (JsonElement row : rows) {
            if (row.getAsJsonObject().get("acnName").getAsString().contains(name)) out.add(row);
        }
        return out;
    }

    /** The caller's address of the "id" parameter. */
    private static Address address(Call c) {
        String id = c.need("id");
        for (Address a : c.user().addresses) if (a.id.equals(id)) return a;
        throw new ApiError("100", "地址不存在");
    }

    private static Object pay(Call c, String order, int coin, String des) throws Exception {
        User u = c.user();
        BigDecimal amount;
        try {
            Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
            aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(
                    c.state.seed("appOrderKey").getAsString().getBytes(StandardCharsets.UTF_8), "AES"));
            String plain = new String(aes.doFinal(Base64.getMimeDecoder().decode(order)), StandardCharsets.UTF_8);
            amount = JsonParser.parseString(plain).getAsJsonObject().get("amount").getAsBigDecimal();
        } catch (Exception e) {
            throw new ApiError("100", "订单无效");
        }
        if (amount.signum() <= 0) throw new ApiError("100", "订单无效");
        if (c.state.paidOrders.contains(order)) throw new ApiError("108", "订单已支付");
        c.state.checkPayPassword(u, c.str("payPassword"));
        c.state.change(u, coin, amount.negate(), 50, des);
        c.state.paidOrders.add(order);
        c.msg("支付成功");
        return null;
    }
}
