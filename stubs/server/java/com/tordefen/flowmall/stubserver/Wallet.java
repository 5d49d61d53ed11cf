// Backend stand-in: the wallet area's records: acceptor terms (acceptorAppeal, YST).
package com.tordefen.flowmall.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class Wallet {
    /** user id → the acceptor's term */
    public final Map<String, Acceptor> acceptors = new HashMap<>();

    /** One acceptor term (the YST benefit); goes out as the app's YstBean, with the time that is left. */
    public static class Acceptor {
        public String userId;
        /** the tier: 0 opened, 1 upgraded */
        public int type;
        /** the MG held frozen as its deposit */
        public BigDecimal mgAmount;
        public BigDecimal profit = BigDecimal.ZERO;
        public String payTime;
        public String startTime;
        public String endTime;
    }

    Wallet(State s) {
        for (JsonElement e : s.seed("acceptors").getAsJsonArray()) {
            Acceptor a = new Gson().fromJson(e, Acceptor.class);
            acceptors.put(a.userId, a);
            User u = s.byId(a.userId);
            u.isAcceptor = 1;
            u.acceptorTime = a.endTime;
        }
    }
}
