// Backend stand-in: VIP members' and agents' consignment (代售) orders of their MG quota.
package com.tordefen.flowmall.stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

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

    public final List<Sale> sales = new ArrayList<>();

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
