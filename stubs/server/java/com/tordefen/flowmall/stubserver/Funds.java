// Backend stand-in: the money area's records: orders paid elsewhere or reviewed later, flash exchanges, bank cards, Alipay bindings.
package com.tordefen.flowmall.stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Funds {
    /** recharges (paid in the MG wallet app or Alipay), remittances (reviewed), withdrawals (paid out later) */
    public final List<Order> orders = new ArrayList<>();
    public final List<Flash> flashes = new ArrayList<>();
    public final List<Card> cards = new ArrayList<>();
    /** user id → the Alipay account bound for cash withdrawal */
    public final Map<String, String> alipay = new HashMap<>();

    public static class Order {
        public String id;
        public String userId;
        public String kind;
        public int coin;
        public BigDecimal amount;
        /** 0 pending, 1 done */
        public int status;
        public String createDate;
        public final Map<String, String> detail = new HashMap<>();
    }

    /** One part of a flash exchange; goes out as the app's FlashBean. */
    public static class Flash {
        public String id;
        public String amount;
        public String acceptAmount;
        public String acceptMgAmount;
        public BigDecimal psrStartPrice = BigDecimal.ZERO;
        public BigDecimal psrEndPrice = BigDecimal.ZERO;
        public BigDecimal psrPrice;
        public String ratio = "0";
        /** 1 exchanged, 0 waiting for its date */
        public int status;
        public String createDate;
        public String updateDate;
        public String fcDate;
        public transient String userId;
    }

    /** Goes out as the app's BankCardBean. */
    public static class Card {
        public String id;
        public String bankName;
        public String bankNumber;
        public String bankAccountName;
        public String bankAddress;
        public transient String userId;
    }

    public Order order(State s, User u, String kind, int coin, BigDecimal amount) {
        Order o = new Order();
        o.id = s.nextId();
        o.userId = u.id;
        o.kind = kind;
        o.coin = coin;
        o.amount = amount;
        o.createDate = State.now();
        orders.add(o);
        return o;
    }

    public Card card(String userId, String id) {
        for (Card c : cards) if (c.userId.equals(userId) && c.id.equals(id)) return c;
        return null;
    }
}
