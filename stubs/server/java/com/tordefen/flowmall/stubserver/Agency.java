// Backend stand-in: agent applications and their review, agents' store applications, and the consignment (代售) orders of members' and agents' MG quota.
package com.tordefen.flowmall.stubserver;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Agency {
    /** One consignment order; goes out as the app's AgentSaleOrder. */
    public static class Sale {
        public String id;
        public String orderInfo;
        public String createDate;
        /** 0 under review, 1 paid out, 2 refused (remark), 3 cancelled by the user */
        public int status;
        public String grams;
        public BigDecimal mgAmount;
        public BigDecimal saleAmount;
        public BigDecimal discount;
        public BigDecimal estimatedArrival;
        public String examinInfo;
        public String bank;
        public String bankCard;
        public String bankAddress;
        public String realName;
        public String remark;
        transient String userId;
        /** the quota it takes: RecordApi.SALE_MG (agent) or VIP_SALE_MG (member) */
        transient int coin;
    }

    /** One agent application or renewal; goes out as the app's AgentBean. */
    public static class Order {
        public String id;
        /** 1 city, 2 store, 3 city renewal, 4 store renewal */
        public int type;
        public BigDecimal amount;
        public BigDecimal amountCny;
        /** 0 to pay, 1 paid (remitted) under review, 2 refused (remark), 3 approved, 4 cancelled */
        public int status;
        public String createDate;
        public String remark;
        public String examineTime;
        transient String userId;
        transient String cityId;
        transient String cityName;
        transient String agentCode;
        /** the bank transfer sent for it (applyAgent): name, amount, bank, bankAccount, materialScience */
        final transient Map<String, String> remittance = new HashMap<>();
    }

    /** A store agent's application for its own store (openShop). */
    public static class Shop {
        public String userId;
        public String businessId;
        public String title;
        public String materials;
    }

    public final List<Sale> sales = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Shop> shops = new ArrayList<>();

    /** The back office's review of a remitted order: approved, the role starts (or runs on) for the seed's days; refused, it may be paid again. */
    void examine(State s, Order o, boolean pass, String remark) {
        if (o.status != 1) throw new ApiError("109", "订单未支付或已审核");
        o.examineTime = State.now();
        if (!pass) {
            o.status = 2;
            o.remark = remark.isEmpty() ? "汇款信息有误" : remark;
            return;
        }
        o.status = 3;
        User u = s.byId(o.userId);
        boolean city = o.type % 2 == 1;
        int days = s.seed("modular").getAsJsonObject().get(city ? "cityDayNum" : "storeDayNum").getAsInt();
        String end = city ? u.agentTime : u.storeAgentTime;
        LocalDate from = o.type > 2 && end != null && daysLeft(end) > 0 ? LocalDate.parse(end.substring(0, 10)) : LocalDate.now();
        end = from.plusDays(days) + " 23:59:59";
        if (city) {
            u.agentTime = end;
            if (o.type == 1) {
                u.agentArea = o.cityName;
                u.agentCityId = o.cityId;
                u.agentInvitecode = o.agentCode;
            }
        } else {
            u.storeAgentTime = end;
            if (o.type == 2) {
                u.storeAgentArea = o.cityName;
                u.agentBeInvitecode = o.agentCode;
                u.storeAgentInvitecode = s.randomCode("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 8);
            }
        }
        u.agent |= city ? 1 : 2;
    }

    /** Whole days from today to the date-time's day, 0 once it has passed or when there is none. */
    static int daysLeft(String end) {
        return end == null ? 0 : (int) Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(end.substring(0, 10))));
    }

    /** The user's orders of the quota, newest first. */
    List<Sale> sales(User u, int coin) {
        List<Sale> mine = new ArrayList<>();
        for (int i = sales.size() - 1; i >= 0; i--) {
            Sale s = sales.get(i);
            if (s.userId.equals(u.id) && s.coin == coin) mine.add(s);
        }
        return mine;
    }
}
