// Backend stand-in: the wallet area's records: acceptor terms (acceptorAppeal, YST), TZB rewards, evidence applications (jzq).
package com.tordefen.flowmall.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Wallet {
    /** user id → the acceptor's term */
    public final Map<String, Acceptor> acceptors = new HashMap<>();
    /** the PSR rewards of open TZBs, oldest first (opening TZB is paid in the MG wallet app, so they come from the seed) */
    public final List<Bill> passportRewards = new ArrayList<>();
    /** evidence applications, oldest first */
    public final List<Evidence> evidences = new ArrayList<>();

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

    /** One evidence application; goes out as the app's YbqBean, its certificate drawn from the rest. */
    public static class Evidence {
        public String id;
        public String jzqApplyNo;
        public String createDate;
        /** 1 preserved */
        public int jzqStatus = 1;
        public transient String userId;
        public transient String realName;
        public transient String idNumber;
        public transient String mobile;
    }

    Wallet(State s) {
        for (JsonElement e : s.seed("acceptors").getAsJsonArray()) {
            Acceptor a = new Gson().fromJson(e, Acceptor.class);
            acceptors.put(a.userId, a);
            User u = s.byId(a.userId);
            u.isAcceptor = 1;
            u.acceptorTime = a.endTime;
        }
        for (JsonElement e : s.seed("passportRewards").getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            Bill b = new Bill();
            b.id = o.get("id").getAsString();
            b.userId = o.get("userId").getAsString();
            b.coin = 5;
            b.amount = o.get("amount").getAsString();
            b.flowType = 1;
            b.businessType = RecordApi.TZB;
            b.businessTypeDes = "通证宝奖励";
            b.createDate = o.get("createDate").getAsString();
            passportRewards.add(b);
        }
    }
}
