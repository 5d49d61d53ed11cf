// Backend stand-in: what outside shops and apps bring in: PSR orders waiting for their payment, and the apps each user authorised.
package com.tordefen.flowmall.stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Links {
    /** An outside shop's PSR order; its sign is the link's orderId. */
    public static class Order {
        public String shop;
        public BigDecimal amount;
        /** the payer once paid */
        public String paidBy;
    }

    /** One authorisation: the user and the app (seed "authApps") that may read the account. */
    public static class Grant {
        public String userId;
        public String app;
        public String createDate;
    }

    /** order sign → order */
    public final Map<String, Order> orders = new HashMap<>();
    public final List<Grant> grants = new ArrayList<>();
    /** user id → a rewarded video started (incentiveAd type 1) and not yet rewarded */
    public final Map<String, String> videoStarted = new HashMap<>();
}
