// Backend stand-in: the storage market's state: the PSR sell orders and the purchases from them.
package com.tordefen.flowmall.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class Market {
    /** A sell order of PSR; goes out as the app's StorageMarketBean, with its purchases. */
    public static class Order {
        public String id;
        public String sellerId;
        public String nickName;
        public String photo;
        public String amount;
        public String amountAvl;
        public String createDate;
        /** 0 on sale, 1 sold out, 2 cancelled */
        public int status;
        /** 1: a quick sale, already paid to the seller by the platform */
        public int isFast;
        public int ifCny;
        public int ifUsdt;
        public int ifMg;
        public List<Deal> deals = new ArrayList<>();

        boolean pays(int payType) {
            return payType == 1 ? ifCny == 1 : payType == 2 ? ifUsdt == 1 : payType == 3 && ifMg == 1;
        }
    }

    /** One purchase from an order: the buyer, the amount and the CNY price of one PSR. */
    public static class Deal {
        public String id;
        public String buyerId;
        public String amount;
        public String ethPrice;
        public String createDate;
    }

    /** newest first */
    public final List<Order> orders = new ArrayList<>();

    Market(State state) {
        Gson gson = new Gson();
        for (JsonElement e : state.seed("marketOrders").getAsJsonArray()) {
            Order o = gson.fromJson(e, Order.class);
            User seller = state.byId(o.sellerId);
            o.nickName = seller.nickName;
            o.photo = seller.photo;
            for (Deal d : o.deals) d.id = state.nextId();
            orders.add(o);
        }
    }
}
