// Backend stand-in: agents: the tiers' limits, provinces and cities with their agent codes, applications and renewals paid by bank transfer, the back office's review, the dashboard, downline stores, consignment of the agent's quota, opening a store.
package com.tordefen.flowmall.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class AgentApi {
    private AgentApi() {
    }

    static void register(Map<String, StubServer.Handler> r) {
        // type 1 city, 2 store: may the user apply for the tier?
        r.put("openAgentLimit", c -> {
            User u = c.user();
            int type = c.num("type", 0);
            if (type != 1 && type != 2) throw new ApiError("100", "代理类型错误");
            if ((u.agent & type) != 0) throw new ApiError("109", type == 1 ? "您已是市级代理商" : "您已是门店代理商");
            for (Agency.Order o : orders(c, u)) {
                if (o.type == type && o.status < 3) throw new ApiError("109", "您已有待处理的代理申请");
            }
            c.msg("成功");
            return "";
        });
        r.put("listProvince", c -> {
            c.user();
            List<Map<String, String>> list = new ArrayList<>();
            for (JsonElement p : c.state.seed("regions").getAsJsonArray()) list.add(place(p));
            c.msg("成功");
            return list;
        });
        r.put("listCity", c -> {
            c.user();
            List<Map<String, String>> list = new ArrayList<>();
            for (JsonElement p : c.state.seed("regions").getAsJsonArray()) {
                if (!id(p).equals(c.str("id"))) continue;
                for (JsonElement city : p.getAsJsonObject().getAsJsonArray("children")) list.add(place(city));
            }
            c.msg("成功");
            return list;
        });
        r.put("getCityByCode", c -> {
            c.user();
            JsonObject city = cityOfCode(c, c.str("code"));
            Map<String, String> m = new HashMap<>();
            m.put("cityId", id(city));
            m.put("cityName", city.get("name").getAsString());
            c.msg("成功");
            return m;
        });
        // type 1 city (cityId), 2 store (agentCode), 3 and 4 their renewals (SVIP only): an order to pay by bank transfer
        r.put("applyAgentOrder", c -> {
            User u = c.user();
            int type = c.num("type", 0);
            if (type < 1 || type > 4) throw new ApiError("100", "代理类型错误");
            Agency.Order o = new Agency.Order();
            if (type == 1) {
                JsonObject city = city(c, c.str("cityId"));
                if (city == null) throw new ApiError("100", "城市不存在");
                for (User other : c.state.users) {
                    if (id(city).equals(other.agentCityId)) throw new ApiError("109", "该城市已有代理商");
                }
                o.cityId = id(city);
                o.cityName = city.get("name").getAsString();
                o.agentCode = codes(c).get(o.cityId).getAsString();
            } else if (type == 2) {
                JsonObject city = cityOfCode(c, c.str("agentCode"));
                o.cityId = id(city);
                o.cityName = city.get("name").getAsString();
                o.agentCode = c.str("agentCode").toUpperCase();
            } else if ((u.agent & (type == 3 ? 1 : 2)) == 0) {
                throw new ApiError("109", "您还不是该级代理商");
            }
            if (type != 1 && u.storageStatus != 2) throw new ApiError("109", "开通代理商为黄金会员权益，请先开通黄金会员");
            o.id = c.state.nextId();
            o.userId = u.id;
            o.type = type;
            o.amount = c.state.seed("agentPrices").getAsJsonObject().get(String.valueOf(type)).getAsBigDecimal();
            o.amountCny = o.amount;
            o.createDate = State.now();
            c.state.agency.orders.add(o);
            Map<String, Object> m = new HashMap<>();
            m.put("orderId", o.id);
            m.put("amount", o.amount);
            c.msg("下单成功");
            return m;
        });
        r.put("listApplyAgentOrder", c -> {
            c.msg("成功");
            return c.page(orders(c, c.user()));
        });
        r.put("agentCancelOrder", c -> {
            Agency.Order o = order(c);
            if (o.status != 0) throw new ApiError("109", "订单已支付，无法取消");
            o.status = 4;
            c.msg("取消成功");
            return null;
        });
        // the bank transfer sent for an order: it then waits for the back office (examineAgentOrder)
        r.put("applyAgent", c -> {
            Agency.Order o = order(c);
            if (o.status != 0 && o.status != 2) throw new ApiError("109", "订单已支付");
            for (String k : new String[]{"name", "amount", "bank", "bankAccount", "materialScience"}) {
                if (!c.has(k)) throw new ApiError("100", "请填写完整信息");
                o.remittance.put(k, c.str(k));
            }
            if (c.dec("amount").compareTo(o.amount) != 0) throw new ApiError("100", "汇款金额与订单金额不符");
            o.status = 1;
            o.remark = null;
            c.msg("提交成功，请等待审核");
            return null;
        });
        // the back office (a test or the console): pass=1 approves a remitted order, else it is refused with the remark
        r.put("examineAgentOrder", c -> {
            for (Agency.Order o : c.state.agency.orders) {
                if (!o.id.equals(c.str("orderId"))) continue;
                c.state.agency.examine(c.state, o, c.num("pass", 0) == 1, c.str("remark"));
                c.msg(o.status == 3 ? "审核通过" : "审核不通过");
                return null;
            }
            throw new ApiError("100", "订单不存在");
        });
        // the dashboard: each role may be renewed; the quota it has left to consign
        r.put("agentCibr", c -> {
            User u = c.user();
            BigDecimal quota = u.balance(RecordApi.SALE_MG, false);
            Map<String, Object> m = new HashMap<>();
            m.put("agentCrStatus", u.agent & 1);
            m.put("sagentCrStatus", (u.agent & 2) / 2);
            m.put("agentSurplusAmount", (u.agent & 1) != 0 ? quota : BigDecimal.ZERO);
            m.put("sagentSurplusAmount", (u.agent & 2) != 0 ? quota : BigDecimal.ZERO);
            c.msg("成功");
            return m;
        });
        // the store agents who applied with my city's agent code
        r.put("storeList", c -> {
            User u = c.user();
            List<Map<String, Object>> stores = new ArrayList<>();
            for (User s : c.state.users) {
                if (u.agentInvitecode == null || !u.agentInvitecode.equals(s.agentBeInvitecode) || (s.agent & 2) == 0) continue;
                Map<String, Object> m = new HashMap<>();
                m.put("photo", s.photo);
                m.put("nickName", s.nickName);
                m.put("realName", s.realName);
                m.put("idNumber", s.idNumber);
                m.put("storeAgentTime", s.storeAgentTime);
                m.put("storeAgentInvitecode", s.storeAgentInvitecode);
                stores.add(m);
            }
            c.msg("成功");
            return c.page(stores);
        });
        r.put("saleOrders", c -> VipApi.saleOrders(c, agentQuota(c)));
        r.put("agentApplySale", c -> VipApi.quote(c, c.user(), agentQuota(c)));
        r.put("submitAgentSale", c -> VipApi.sell(c, agentQuota(c)));
        r.put("cancelSaleOrder", c -> VipApi.cancelSale(c, agentQuota(c)));
        r.put("mallBusinessList", c -> {
            c.user();
            c.msg("成功");
            return c.state.seed("mallBusiness");
        });
        // a store agent's own store: the main business, a title and one picture, then it waits for review
        r.put("openShop", c -> {
            User u = c.user();
            if ((u.agent & 2) == 0) throw new ApiError("109", "开通店铺需先成为门店代理商");
            if (u.isMerchant != 0) throw new ApiError("109", "店铺已申请");
            boolean known = false;
            for (JsonElement b : c.state.seed("mallBusiness").getAsJsonArray()) known |= id(b).equals(c.str("businessId"));
            if (!known) throw new ApiError("100", "请选择主营业务");
            if (!c.has("title")) throw new ApiError("100", "请输入店铺名称");
            if (!c.has("materials")) throw new ApiError("100", "请上传资料");
            Agency.Shop s = new Agency.Shop();
            s.userId = u.id;
            s.businessId = c.str("businessId");
            s.title = c.str("title");
            s.materials = c.str("materials");
            c.state.agency.shops.add(s);
            u.isMerchant = 2;
            c.msg("提交成功");
            return null;
        });
    }

    /** The agent's consignment quota (coin 8); only an agent has one. */
    private static int agentQuota(Call c) {
        if (c.user().agent == 0) throw new ApiError("109", "您还不是代理商");
        return RecordApi.SALE_MG;
    }

    private static List<Agency.Order> orders(Call c, User u) {
        List<Agency.Order> mine = new ArrayList<>();
        for (int i = c.state.agency.orders.size() - 1; i >= 0; i--) {
            if (c.state.agency.orders.get(i).userId.equals(u.id)) mine.add(c.state.agency.orders.get(i));
        }
        return mine;
    }

    private static Agency.Order order(Call c) {
        for (Agency.Order o : orders(c, c.user())) if (o.id.equals(c.str("orderId"))) return o;
        throw new ApiError("100", "订单不存在");
    }

    private static String id(JsonElement e) {
        return e.getAsJsonObject().get("id").getAsString();
    }

    private static Map<String, String> place(JsonElement e) {
        Map<String, String> m = new HashMap<>();
        m.put("id", id(e));
        m.put("name", e.getAsJsonObject().get("name").getAsString());
        return m;
    }

    /** city id → its agent code */
    private static JsonObject codes(Call c) {
        return c.state.seed("agentCodes").getAsJsonObject();
    }

    private static JsonObject city(Call c, String cityId) {
        for (JsonElement p : c.state.seed("regions").getAsJsonArray()) {
            for (JsonElement city : p.getAsJsonObject().getAsJsonArray("children")) if (id(city).equals(cityId)) return city.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject cityOfCode(Call c, String code) {
        for (Map.Entry<String, JsonElement> e : codes(c).entrySet()) {
            if (e.getValue().getAsString().equalsIgnoreCase(code)) return city(c, e.getKey());
        }
        throw new ApiError("100", "请输入正确的代理商编码");
    }
}
