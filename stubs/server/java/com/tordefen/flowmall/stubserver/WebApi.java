// Backend stand-in: the app centre (applicationHome, applicationSearch), the third-party apps' payments (mgPay, geekPsrStoragePay), the address book and the PDF document of the web pages.
package com.tordefen.flowmall.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class WebApi {
    private WebApi() {
    }

    /** One delivery address of a user (the app's AddressBean). */
    static final class Address {
        String id;
        String userName;
        String mobile;
        String province;
        String provinceCode;
        String city;
        String cityCode;
        String district;
        String districtCode;
        String addressInfo;
        int isDefault;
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
            Address a = c.has("id") ? address(c) : new Address();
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
            if (a.id == null) {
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
}
