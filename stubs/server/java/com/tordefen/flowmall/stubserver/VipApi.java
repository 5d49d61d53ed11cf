// Backend stand-in: VIP membership (open or upgrade, gift rights), the VIP centre (figures, PSR chart, withdraw, exchange) and the consignment of quota (shared with the agents).
package com.tordefen.flowmall.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class VipApi {
    /** business types of the bills written here */
    static final int OPEN = 50, EXTRACT = 51, EXCHANGE = 52, CONSIGN = 53, CONSIGN_BACK = 54;

    private VipApi() {
    }

    static void register(Map<String, StubServer.Handler> r) {
        // openType 1 VIP, 2 SVIP, 3 VIP to SVIP; type 1 quota, 2 MG, 3 Alipay (an order string), 4 balance
        r.put("activateStorageWallet1", c -> {
            User u = c.user();
            int open = c.num("openType", 0);
            String[] tier = {null, "vipPrice", "svipPrice", "upSvipPrice"};
            if (open < 1 || open > 3) throw new ApiError("100", "开通类型错误");
            if (open == 1 && u.storageStatus != 0 || open == 2 && u.storageStatus == 2) throw new ApiError("109", "您已是该等级会员");
            if (open == 3 && u.storageStatus != 1) throw new ApiError("109", "仅普通会员可升级");
            BigDecimal price = c.state.seed("modular").getAsJsonObject().get(tier[open]).getAsBigDecimal();
            int type = c.num("type", 0);
            if (type == 3) {
                Funds.Order o = c.state.funds.order(c.state, u, "vip", FundsApi.BALANCE, price);
                o.detail.put("openType", String.valueOf(open));
                c.msg("下单成功");
                return "out_trade_no=" + o.id + "&total_amount=" + price.toPlainString() + "&subject=开通会员";
            }
            int[] coins = {0, FundsApi.QUOTA, FundsApi.MG, 0, FundsApi.BALANCE};
            if (type < 1 || type == 3 || type > 4) throw new ApiError("100", "支付方式错误");
            c.state.checkPayPassword(u, c.str("payPassword"));
            BigDecimal amount = type == 2 ? price.divide(FundsApi.price(c, "mg"), 6, RoundingMode.HALF_UP) : price;
            c.state.change(u, coins[type], amount.negate(), OPEN, open == 3 ? "升级会员" : "开通会员");
            u.storageStatus = open == 1 ? 1 : 2;
            c.msg(open == 3 ? "升级成功" : "开通成功");
            return null;
        });
        r.put("mbsRights", c -> {
            c.msg("成功");
            return c.state.seed("vip").getAsJsonObject().get("rights");
        });
        // the member's benefit PSR and consignment quota, the PSR price now, its change over the day and the week, the day's line
        r.put("getVipIndex", c -> {
            User u = c.user();
            List<Map<String, Object>> day = line(c, "day");
            List<Map<String, Object>> week = line(c, "week");
            Map<String, Object> m = new HashMap<>();
            m.put("newPrice", FundsApi.price(c, "psr"));
            m.put("dayRatio", ratio(day));
            m.put("weekRatio", ratio(week));
            m.put("interest", u.balance(RecordApi.INTEREST, false));
            m.put("frozenPsr", u.balance(RecordApi.INTEREST, true));
            m.put("quota", u.balance(RecordApi.VIP_SALE_MG, false));
            m.put("psrList", day);
            c.msg("成功");
            return m;
        });
        // type 1 the week's line, 2 the months'
        r.put("getWeekOrMonthData", c -> {
            c.user();
            Map<String, Object> m = new HashMap<>();
            m.put("psrList", line(c, c.num("type", 0) == 2 ? "month" : "week"));
            c.msg("成功");
            return m;
        });
        // type 1: benefit PSR into the PSR wallet, 2: consignment quota into the MG wallet
        r.put("vipExtract", c -> {
            User u = c.user();
            BigDecimal amount = FundsApi.amount(c);
            c.state.checkPayPassword(u, c.str("payPassword"));
            boolean psr = c.num("type", 0) == 1;
            c.state.change(u, psr ? RecordApi.INTEREST : RecordApi.VIP_SALE_MG, amount.negate(), EXTRACT, psr ? "提取PSR" : "提取MG");
            c.state.change(u, psr ? FundsApi.PSR : FundsApi.MG, amount, EXTRACT, "会员权益提取");
            c.msg("提取成功");
            return null;
        });
        // benefit PSR into the balance at the PSR price
        r.put("vipExchange", c -> {
            User u = c.user();
            BigDecimal amount = FundsApi.amount(c);
            c.state.checkPayPassword(u, c.str("payPassword"));
            c.state.change(u, RecordApi.INTEREST, amount.negate(), EXCHANGE, "兑换PSR");
            c.state.change(u, FundsApi.BALANCE, amount.multiply(FundsApi.price(c, "psr")).setScale(2, RoundingMode.DOWN), EXCHANGE, "PSR兑换");
            c.msg("兑换成功");
            return null;
        });
        r.put("vipSaleOrders", c -> saleOrders(c, RecordApi.VIP_SALE_MG));
        r.put("agentApplySale1", c -> quote(c, c.user(), RecordApi.VIP_SALE_MG));
        r.put("memberAgentSale", c -> sell(c, RecordApi.VIP_SALE_MG));
        r.put("cancelVipSaleOrder", c -> cancelSale(c, RecordApi.VIP_SALE_MG));
    }

    /** The seed's PSR prices of the period, oldest first, then the price now: day every 3 hours, week every day, month every month. */
    private static List<Map<String, Object>> line(Call c, String period) {
        JsonArray prices = c.state.seed("vip").getAsJsonObject().getAsJsonObject("psr").getAsJsonArray(period);
        List<Map<String, Object>> points = new ArrayList<>();
        ZonedDateTime now = ZonedDateTime.now();
        for (int i = 0; i <= prices.size(); i++) {
            int back = prices.size() - i;
            ZonedDateTime t = period.equals("day") ? now.minusHours(3L * back) : period.equals("week") ? now.minusDays(back) : now.minusMonths(back);
            Map<String, Object> p = new HashMap<>();
            p.put("createDate", String.valueOf(t.toInstant().toEpochMilli()));
            p.put("price", i < prices.size() ? prices.get(i).getAsBigDecimal() : FundsApi.price(c, "psr"));
            points.add(p);
        }
        return points;
    }

    /** The change in per cent from the first price of the line to the last. */
    private static BigDecimal ratio(List<Map<String, Object>> line) {
        BigDecimal first = (BigDecimal) line.get(0).get("price");
        BigDecimal last = (BigDecimal) line.get(line.size() - 1).get("price");
        return last.subtract(first).multiply(BigDecimal.valueOf(100)).divide(first, 2, RoundingMode.HALF_UP);
    }

    /** The quota left, the amounts offered and a page of the user's orders (DsBean). */
    static Object saleOrders(Call c, int coin) {
        User u = c.user();
        Map<String, Object> m = new HashMap<>();
        m.put("saleMgBalanceAvl", u.balance(coin, false));
        m.put("gramsList", c.state.seed("consign").getAsJsonObject().get("grams"));
        m.put("agentSaleOrder", c.page(c.state.agency.sales(u, coin)));
        c.msg("成功");
        return m;
    }

    /** What a consignment of "num" grams (1 g = 1 MG of the quota) pays: its CNY value at the MG price, less the discount. */
    static Agency.Sale quote(Call c, User u, int coin) {
        BigDecimal num = c.dec("num");
        if (num.signum() <= 0) throw new ApiError("100", "请选择代售数量");
        if (num.compareTo(u.balance(coin, false)) > 0) throw new ApiError("107", "可代售额度不足");
        JsonObject terms = c.state.seed("consign").getAsJsonObject();
        Agency.Sale s = new Agency.Sale();
        s.grams = num.stripTrailingZeros().toPlainString();
        s.orderInfo = "代售" + s.grams + "g";
        s.mgAmount = num;
        s.saleAmount = num.multiply(FundsApi.price(c, "mg"));
        s.discount = terms.get("discount").getAsBigDecimal();
        s.estimatedArrival = s.saleAmount.multiply(s.discount).setScale(2, RoundingMode.DOWN);
        s.examinInfo = terms.get("examinInfo").getAsString();
        c.msg("成功");
        return s;
    }

    /** Takes the quota and keeps the order under review, with the bank account it pays to. */
    static Object sell(Call c, int coin) {
        User u = c.user();
        for (String k : new String[]{"userName", "bankAddress", "bankName", "bankAccount"}) {
            if (!c.has(k)) throw new ApiError("100", "请填写完整信息");
        }
        c.state.checkPayPassword(u, c.str("password"));
        Agency.Sale s = quote(c, u, coin);
        c.state.change(u, coin, s.mgAmount.negate(), CONSIGN, s.orderInfo);
        s.id = c.state.nextId();
        s.userId = u.id;
        s.coin = coin;
        s.createDate = State.now();
        s.realName = c.str("userName");
        s.bankAddress = c.str("bankAddress");
        s.bank = c.str("bankName");
        s.bankCard = c.str("bankAccount");
        c.state.agency.sales.add(s);
        c.msg("提交成功，请等待审核");
        return null;
    }

    /** Only an order still under review is cancelled; its quota comes back. */
    static Object cancelSale(Call c, int coin) {
        User u = c.user();
        for (Agency.Sale s : c.state.agency.sales(u, coin)) {
            if (!s.id.equals(c.str("orderId"))) continue;
            if (s.status != 0) throw new ApiError("109", "订单已处理，无法取消");
            s.status = 3;
            c.state.change(u, coin, s.mgAmount, CONSIGN_BACK, "取消" + s.orderInfo);
            c.msg("取消成功");
            return null;
        }
        throw new ApiError("100", "订单不存在");
    }
}
