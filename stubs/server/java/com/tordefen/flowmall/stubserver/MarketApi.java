// Backend stand-in: the storage market (orders on sale, search, buy, quick sell, my trades, cancel) and the PSR and USDT prices.
package com.tordefen.flowmall.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MarketApi {
    /** the coin that pays, by payType (1 CNY from the quota, 2 USDT, 3 MG) */
    private static final int[] PAY_COINS = {0, 4, 1, 2};
    private static final Gson GSON = new Gson();

    private MarketApi() {
    }

    static void register(Map<String, StubServer.Handler> r) {
        r.put("psrPrice", c -> price(c, "psr"));
        r.put("usdtPrice", c -> price(c, "usdt"));
        r.put("getAllOrderOnSale", c -> {
            c.user();
            int payType = c.num("payType", 4);
            List<Market.Order> l = new ArrayList<>();
            for (Market.Order o : c.state.market.orders) {
                if (o.status == 0 && (payType == 4 || o.pays(payType))) l.add(o);
            }
            return list(c, l);
        });
        r.put("marketSeacrh", c -> {
            // by the seller's phone number
            c.user();
            List<Market.Order> l = new ArrayList<>();
            for (Market.Order o : c.state.market.orders) {
                if (o.status == 0 && c.state.byId(o.sellerId).account.contains(c.str("seacrhFlag"))) l.add(o);
            }
            return list(c, l);
        });
        r.put("marketBuy", c -> {
            User u = c.user();
            c.state.checkPayPassword(u, c.str("payPwd"));
            Market.Order o = order(c);
            if (o.status != 0) throw new ApiError("108", "该订单已下架");
            if (o.sellerId.equals(u.id)) throw new ApiError("108", "不能购买自己的订单");
            int payType = c.num("payType", 0);
            if (!o.pays(payType)) throw new ApiError("100", "该订单不支持此支付方式");
            BigDecimal n = amount(c, "buyAmount");
            BigDecimal left = new BigDecimal(o.amountAvl).subtract(n);
            if (left.signum() < 0) throw new ApiError("108", "剩余数量不足");
            // the same sums as the buy dialog's quote
            BigDecimal psr = price(c, "psr");
            BigDecimal cost = payType == 1 ? n.multiply(psr).setScale(2, RoundingMode.HALF_UP)
                    : n.multiply(psr).setScale(6, RoundingMode.HALF_UP).divide(price(c, payType == 2 ? "usdt" : "mg"), 6, RoundingMode.HALF_UP);
            int coin = PAY_COINS[payType];
            c.state.change(u, coin, cost.negate(), 20, "市场购买PSR");
            c.state.change(u, 5, n, 20, "市场购买PSR");
            if (o.isFast == 0) {
                User seller = c.state.byId(o.sellerId);
                c.state.freeze(seller, 5, n.negate());
                c.state.change(seller, 5, n.negate(), 21, "市场出售PSR");
                // CNY goes to the seller's balance (余额), less the fee
                c.state.change(seller, coin == 4 ? 6 : coin, cost.subtract(fee(c, cost)), 21, "市场出售PSR");
            }
            o.amountAvl = left.toPlainString();
            if (left.signum() == 0) o.status = 1;
            Market.Deal d = new Market.Deal();
            d.id = c.state.nextId();
            d.buyerId = u.id;
            d.amount = n.toPlainString();
            d.ethPrice = psr.toPlainString();
            d.createDate = State.now();
            o.deals.add(0, d);
            c.msg("购买成功");
            return null;
        });
        r.put("fastSale", c -> {
            // the platform buys the PSR at once and pays MG, less the fee; the PSR goes on sale
            User u = c.user();
            c.state.checkPayPassword(u, c.str("payPwd"));
            if (u.realStatus != 1) throw new ApiError("109", "请先完成实名认证");
            BigDecimal n = amount(c, "saleAmount");
            BigDecimal mg = n.multiply(price(c, "psr")).divide(price(c, "mg"), 6, RoundingMode.HALF_UP);
            c.state.change(u, 5, n.negate(), 22, "快速出售PSR");
            c.state.change(u, 2, mg.subtract(fee(c, mg)), 22, "快速出售PSR");
            Market.Order o = new Market.Order();
            o.id = c.state.nextId();
            o.sellerId = u.id;
            o.nickName = u.nickName;
            o.photo = u.photo;
            o.amount = n.toPlainString();
            o.amountAvl = o.amount;
            o.createDate = State.now();
            o.isFast = 1;
            o.ifCny = o.ifUsdt = o.ifMg = 1;
            c.state.market.orders.add(0, o);
            c.msg("出售成功");
            return null;
        });
        r.put("getMyOrderSale", c -> {
            User u = c.user();
            List<Market.Order> l = new ArrayList<>();
            for (Market.Order o : c.state.market.orders) if (o.sellerId.equals(u.id)) l.add(o);
            return list(c, l);
        });
        r.put("getMyOrderBuy", c -> {
            // each purchase, with the seller's face
            User u = c.user();
            List<JsonObject> l = new ArrayList<>();
            for (Market.Order o : c.state.market.orders) {
                for (Market.Deal d : o.deals) {
                    if (!d.buyerId.equals(u.id)) continue;
                    JsonObject v = GSON.toJsonTree(d).getAsJsonObject();
                    v.addProperty("isFast", o.isFast);
                    v.addProperty("nickName", o.nickName);
                    v.addProperty("photo", o.photo);
                    l.add(v);
                }
            }
            l.sort((a, b) -> b.get("createDate").getAsString().compareTo(a.get("createDate").getAsString()));
            c.msg("成功");
            return c.page(l);
        });
        r.put("getOrderDetail", c -> {
            // the order with each purchase, with the buyer's face
            Market.Order o = own(c);
            JsonObject v = GSON.toJsonTree(o).getAsJsonObject();
            JsonArray rows = new JsonArray();
            for (Market.Deal d : o.deals) {
                JsonObject row = GSON.toJsonTree(d).getAsJsonObject();
                User buyer = c.state.byId(d.buyerId);
                row.addProperty("nickName", buyer.nickName);
                row.addProperty("photo", buyer.photo);
                rows.add(row);
            }
            v.add("bsiOrderEthDetailList", rows);
            c.msg("成功");
            return v;
        });
        r.put("cancelOrder", c -> {
            // what is left goes back to the seller's available PSR
            Market.Order o = own(c);
            if (o.isFast == 1) throw new ApiError("108", "快速出售的订单不能撤销");
            if (o.status == 1) throw new ApiError("108", "订单已完成，不能撤销");
            if (o.status == 2) throw new ApiError("108", "订单已撤销");
            c.state.freeze(c.user(), 5, new BigDecimal(o.amountAvl).negate());
            o.status = 2;
            c.msg("撤销成功");
            return o;
        });
    }

    private static BigDecimal price(Call c, String coin) {
        c.msg("成功");
        return c.state.seed("prices").getAsJsonObject().get(coin).getAsBigDecimal();
    }

    /** the quick-sell fee (feeQuery type 4), also taken from a seller's market proceeds */
    private static BigDecimal fee(Call c, BigDecimal of) {
        BigDecimal rate = c.state.seed("fees").getAsJsonObject().getAsJsonObject("4").get("fee").getAsBigDecimal();
        return of.multiply(rate).setScale(of.scale(), RoundingMode.HALF_UP);
    }

    private static BigDecimal amount(Call c, String key) {
        BigDecimal n = c.dec(key);
        if (n.signum() <= 0) throw new ApiError("100", "请输入正确的数量");
        return n.stripTrailingZeros();
    }

    private static Market.Order order(Call c) {
        for (Market.Order o : c.state.market.orders) if (o.id.equals(c.need("orderId"))) return o;
        throw new ApiError("108", "订单不存在");
    }

    /** an order of the caller */
    private static Market.Order own(Call c) {
        Market.Order o = order(c);
        if (!o.sellerId.equals(c.user().id)) throw new ApiError("108", "订单不存在");
        return o;
    }

    private static Object list(Call c, List<?> l) {
        c.msg("成功");
        return c.page(l);
    }
}
