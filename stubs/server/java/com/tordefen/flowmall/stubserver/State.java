// Backend stand-in: the server's whole state, in memory, built afresh from seed.json.
package com.tordefen.flowmall.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class State {
    /** An SMS code or a one-time login code stays valid this long. */
    static final long CODE_TTL_MS = 5 * 60 * 1000;

    public final JsonObject seed;
    public final List<User> users = new ArrayList<>();
    /** every balance change of every user, oldest first */
    public final List<Bill> bills = new ArrayList<>();
    /** every move between the available and the frozen balance, oldest first (frozenFlow) */
    public final List<Bill> frozen = new ArrayList<>();
    public final Market market;
    public final List<Team> teams;
    public final Manor manor;
    /** recharge, withdrawal and flash orders, bank cards */
    public final Funds funds = new Funds();
    /** third-party app orders already paid (mgPay, geekPsrStoragePay) */
    final Set<String> paidOrders = new HashSet<>();
    /** the business district: merchants, their orders, shop applications */
    public final Merchants merchants;
    /** messages, feedback, uploaded pictures, rewarded videos */
    public final Mine mine;
    /** acceptor terms */
    public final Wallet wallet;
    /** consignment orders of members and agents */
    public final Agency agency = new Agency();
    /** outside shops' PSR orders, apps' authorisations, rewarded videos started */
    public final Links links = new Links();
    /** phone → last SMS code sent to it */
    final Map<String, Sent> smsCodes = new HashMap<>();
    /** one-time login code → account */
    final Map<String, Sent> authCodes = new HashMap<>();
    /** user id → farm game */
    public final Map<String, Farm> farms = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 1000;

    static final class Sent {
        final String value;
        long time = System.currentTimeMillis();

        Sent(String value) {
            this.value = value;
        }

        boolean expired() {
            return System.currentTimeMillis() - time > CODE_TTL_MS;
        }
    }

    State(JsonObject seed) {
        this.seed = seed;
        Gson gson = new Gson();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = gson.fromJson(o, User.class);
            u.password = o.get("password").getAsString();
            u.payPassword = o.has("payPassword") ? o.get("payPassword").getAsString() : null;
            if (u.createDate == null) u.createDate = now();
            users.add(u);
            nextId = Math.max(nextId, Long.parseLong(u.id) + 1);
        }
        market = new Market(this);
        teams = Team.load(this);
        manor = new Manor(this);
        merchants = new Merchants(seed);
        mine = new Mine(seed);
        wallet = new Wallet(this);
    }

    public JsonElement seed(String key) {
        return seed.get(key);
    }

    public User byAccount(String account) {
        for (User u : users) if (u.account.equals(account)) return u;
        return null;
    }

    public User byId(String id) {
        for (User u : users) if (u.id.equals(id)) return u;
        return null;
    }

    public User byToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (User u : users) if (token.equals(u.token)) return u;
        return null;
    }

    public User byInviteCode(String code) {
        for (User u : users) if (code.equalsIgnoreCase(u.invitecode)) return u;
        return null;
    }

    public User newUser(String account, String password) {
        User u = new User();
        u.id = String.valueOf(nextId++);
        u.account = account;
        u.mobile = account;
        u.nickName = "用户" + account.substring(Math.max(0, account.length() - 4));
        u.password = password;
        u.openId = UUID.randomUUID().toString().replace("-", "");
        do {
            u.invitecode = randomCode("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 6);
        } while (byInviteCode(u.invitecode) != null);
        u.createDate = now();
        u.updateDate = u.createDate;
        u.registered = true;
        users.add(u);
        return u;
    }

    /** Sends (prints) a new 6-digit SMS code to the phone. */
    public String sendSms(String phone) {
        String code = randomCode("0123456789", 6);
        smsCodes.put(phone, new Sent(code));
        System.out.println("[后端替身] 短信验证码 " + phone + " : " + code);
        return code;
    }

    /** Checks an SMS code; a used one is removed when {@code consume}. */
    public void checkSms(String phone, String code, boolean consume) {
        Sent s = smsCodes.get(phone);
        if (s == null || code == null || !s.value.equals(code.trim())) throw new ApiError("105", "验证码错误");
        if (s.expired()) throw new ApiError("105", "验证码已过期，请重新获取");
        if (consume) smsCodes.remove(phone);
    }

    /** A one-time code that {@code login} exchanges for a session. */
    public String issueAuthCode(String account) {
        String code = UUID.randomUUID().toString().replace("-", "");
        authCodes.put(code, new Sent(account));
        return code;
    }

    public String takeAuthCode(String code) {
        Sent s = code == null ? null : authCodes.remove(code);
        return s == null || s.expired() ? null : s.value;
    }

    /** The user's pay password must be set and match. */
    public void checkPayPassword(User u, String payPassword) {
        if (u.payPassword == null || u.payPassword.isEmpty()) throw new ApiError("106", "请先设置支付密码");
        if (!u.payPassword.equals(payPassword == null ? null : payPassword.trim())) throw new ApiError("106", "支付密码错误");
    }

    /**
     * Adds {@code delta} (negative: takes) to the user's available balance of the coin and writes
     * its bill; a balance that would go below zero answers "余额不足".
     */
    public Bill change(User u, int coin, BigDecimal delta, int businessType, String des) {
        BigDecimal after = u.balance(coin, false).add(delta);
        if (after.signum() < 0) throw new ApiError("107", "余额不足");
        u.setBalance(coin, false, after);
        return record(bills, u, coin, delta, businessType, des);
    }

    /** Moves an amount between the available and the frozen balance of a coin (negative: unfreezes). */
    public void freeze(User u, int coin, BigDecimal amount) {
        freeze(u, coin, amount, 0, amount.signum() < 0 ? "解冻" : "冻结");
    }

    /** The same, and writes the frozen record (flow type 1: frozen, 2: released) that frozenFlow lists. */
    public Bill freeze(User u, int coin, BigDecimal amount, int businessType, String des) {
        BigDecimal avl = u.balance(coin, false).subtract(amount);
        BigDecimal frozen = u.balance(coin, true).add(amount);
        if (avl.signum() < 0 || frozen.signum() < 0) throw new ApiError("107", "余额不足");
        u.setBalance(coin, false, avl);
        u.setBalance(coin, true, frozen);
        return record(this.frozen, u, coin, amount, businessType, des);
    }

    private Bill record(List<Bill> into, User u, int coin, BigDecimal delta, int businessType, String des) {
        Bill b = new Bill();
        b.id = String.valueOf(nextId++);
        b.userId = u.id;
        b.coin = coin;
        b.amount = delta.abs().stripTrailingZeros().toPlainString();
        b.flowType = delta.signum() < 0 ? 2 : 1;
        b.businessType = businessType;
        b.businessTypeDes = des;
        b.createDate = now();
        into.add(b);
        return b;
    }

    /** The user's records of the coin in the list (bills or frozen), newest first. */
    public List<Bill> of(List<Bill> records, User u, int coin) {
        List<Bill> mine = new ArrayList<>();
        for (int i = records.size() - 1; i >= 0; i--) {
            Bill b = records.get(i);
            if (b.userId.equals(u.id) && b.coin == coin) mine.add(b);
        }
        return mine;
    }

    /** A new id for any record of the stand-in. */
    public String nextId() {
        return String.valueOf(nextId++);
    }

    public String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    String randomCode(String alphabet, int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return sb.toString();
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
