// Backend stand-in: the manor (bubbles, collecting, taking from friends, dog and robot), friends and follows, red packets, robot records.
package com.tordefen.flowmall.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class ManorApi {
    private ManorApi() {
    }

    static void register(Map<String, StubServer.Handler> r) {
        r.put("homePsr", c -> {
            // type 1 my bubbles, 2 those of the followed user
            User u = c.user();
            User owner = c.num("type", 1) == 2 ? user(c, c.need("followUserId")) : u;
            c.msg("成功");
            return bubbles(c, owner);
        });
        r.put("manualPicking", c -> {
            User u = c.user();
            Manor.Bubble b = bubble(c, u.id);
            checkMember(u, b);
            b.picked = true;
            take(c, u, b, new BigDecimal(b.amount), "庄园收取PSR");
            c.msg("收取成功");
            return null;
        });
        r.put("stealAssets", c -> {
            // a share of a friend's bubble, once each
            User u = c.user();
            Manor.Bubble b = bubble(c, c.need("buserId"));
            if (b.userId.equals(u.id)) throw new ApiError("111", "不能领取自己的气泡");
            checkMember(u, b);
            if (b.takenBy.contains(u.id)) throw new ApiError("111", "您已经领取过该气泡了");
            BigDecimal share = cfg(c, "steal");
            BigDecimal left = new BigDecimal(b.amount).subtract(share);
            if (left.signum() < 0) throw new ApiError("111", "该气泡剩余不足");
            b.amount = left.toPlainString();
            b.takenBy.add(u.id);
            take(c, u, b, share, "领取好友PSR");
            c.msg("领取成功");
            return share;
        });
        r.put("activateProp", c -> {
            // type 1 the farm's guard dog (at full stamina), 2 the robot for its days: paid in PSR
            User u = c.user();
            c.state.checkPayPassword(u, c.str("payPassword"));
            if (u.storageStatus == 0) throw new ApiError("112", "请先激活存储钱包");
            boolean dog = c.num("type", 0) == 1;
            c.state.change(u, 5, cfg(c, dog ? "dogPrice" : "robotPrice").negate(), 42, dog ? "激活看门狗" : "激活机器人");
            if (dog) {
                Farm f = Farm.of(c.state, u);
                f.dogStatus = 1;
                f.spirit = c.state.seed("farm").getAsJsonObject().get("dogPs").getAsBigDecimal();
            } else {
                Map<String, LocalDate> until = c.state.manor.robotUntil;
                LocalDate from = c.state.manor.robot(u.id) ? until.get(u.id) : LocalDate.now();
                until.put(u.id, from.plusDays(cfg(c, "robotTime").longValue()));
            }
            c.msg("激活成功");
            return null;
        });
        r.put("friendList", c -> {
            // the users I follow; pickStatus 2 when they have a bubble I may take a share of
            User u = c.user();
            List<JsonObject> l = new ArrayList<>();
            for (String[] f : c.state.manor.follows) {
                if (!f[0].equals(u.id)) continue;
                User friend = user(c, f[1]);
                JsonObject o = face(friend);
                o.addProperty("pickStatus", 1);
                for (Manor.Bubble b : bubbles(c, friend)) if (!b.takenBy.contains(u.id)) o.addProperty("pickStatus", 2);
                l.add(o);
            }
            return rows(c, l);
        });
        r.put("recommendFriend", c -> {
            // people I don't follow yet, or those whose phone holds the digits typed
            User u = c.user();
            List<JsonObject> l = new ArrayList<>();
            for (User o : c.state.users) {
                if (!o.id.equals(u.id) && !c.state.manor.follows(u.id, o.id) && o.account.contains(c.str("phone"))) l.add(face(o));
            }
            return rows(c, l);
        });
        r.put("followFriend", c -> {
            User u = c.user();
            User other = user(c, c.need("buserId"));
            if (other == u) throw new ApiError("113", "不能关注自己");
            if (c.state.manor.follows(u.id, other.id)) throw new ApiError("113", "已关注该用户，请勿重复关注");
            c.state.manor.follows.add(new String[]{u.id, other.id});
            c.msg("关注成功");
            return null;
        });
        r.put("cancelFollow", c -> {
            User u = c.user();
            String other = c.need("cuserId");
            if (!c.state.manor.follows.removeIf(f -> f[0].equals(u.id) && f[1].equals(other))) throw new ApiError("113", "未关注该用户");
            c.msg("已取消关注");
            return null;
        });
        r.put("userReward", c -> {
            // one red packet kind: the invitation rewards, with what is not yet released
            BigDecimal surplus = BigDecimal.ZERO;
            for (JsonObject o : rewards(c, c.user())) {
                surplus = surplus.add(o.get("amountPsr").getAsBigDecimal().subtract(o.get("releasedAmount").getAsBigDecimal()));
            }
            JsonObject kind = new JsonObject();
            kind.addProperty("type", "1");
            kind.addProperty("name", "邀请红包");
            kind.addProperty("surplusPsr", surplus.toPlainString());
            c.msg("成功");
            return Collections.singletonList(kind);
        });
        r.put("userRewardRecord", c -> {
            List<JsonObject> l = c.str("type").equals("1") ? rewards(c, c.user()) : new ArrayList<>();
            c.msg("成功");
            return c.page(l);
        });
        r.put("robotCollectRecords", c -> {
            User u = c.user();
            List<Manor.Collect> l = new ArrayList<>();
            for (Manor.Collect k : c.state.manor.robotRecords) if (k.userId.equals(u.id)) l.add(0, k);
            return rows(c, l);
        });
    }

    /**
     * What the manor screens read beside the farm's home (ManorBean): the robot; on my own manor
     * the prices, the red packets left, the notices and what the robot collected since; on a
     * friend's, the bubbles.
     */
    static void manor(Call c, User u, JsonObject o, boolean own) {
        List<Manor.Bubble> l = bubbles(c, u);
        o.addProperty("robotStatus", c.state.manor.robot(u.id) ? 1 : 0);
        if (!own) {
            o.add("notpickedList", new Gson().toJsonTree(l));
            return;
        }
        JsonObject cfg = c.state.seed("manor").getAsJsonObject();
        for (String k : new String[]{"dogPrice", "dogTime", "robotPrice", "robotTime", "notices"}) o.add(k, cfg.get(k));
        o.addProperty("sumSurplusPsr", surplus(c, u).toPlainString());
        JsonArray collected = new JsonArray();
        for (Manor.Collect k : c.state.manor.robotRecords) {
            if (k.userId.equals(u.id) && !k.shown) collected.add(new Gson().toJsonTree(k));
            k.shown |= k.userId.equals(u.id);
        }
        o.add("robotList", collected);
    }

    /**
     * The owner's bubbles not yet collected. Once a day the manor grows new ones: the sign-in
     * bubble, one for the PSR held and one that releases the red packets; an active robot
     * collects the owner's at once.
     */
    static List<Manor.Bubble> bubbles(Call c, User owner) {
        Manor m = c.state.manor;
        if (!LocalDate.now().equals(m.produced.put(owner.id, LocalDate.now()))) {
            grow(c, owner, cfg(c, "signIn"), 8);
            grow(c, owner, owner.ethBalanceAvl.add(owner.ethBalanceFrozen).multiply(cfg(c, "holdRate")).setScale(6, RoundingMode.DOWN), 1);
            grow(c, owner, cfg(c, "redPacket").min(surplus(c, owner)), 11);
        }
        List<Manor.Bubble> l = new ArrayList<>();
        for (Manor.Bubble b : m.bubbles) {
            if (b.picked || !b.userId.equals(owner.id)) continue;
            if (m.robot(owner.id) && owner.storageStatus != 0) {
                b.picked = true;
                take(c, owner, b, new BigDecimal(b.amount), "机器人自动收取");
                Manor.Collect k = new Manor.Collect();
                k.userId = owner.id;
                k.amount = b.amount;
                k.type = b.type;
                k.createDate = State.now();
                m.robotRecords.add(k);
            } else {
                l.add(b);
            }
        }
        return l;
    }

    private static void grow(Call c, User owner, BigDecimal amount, int type) {
        if (amount.signum() <= 0) return;
        Manor.Bubble b = new Manor.Bubble();
        b.id = c.state.nextId();
        b.userId = owner.id;
        b.amount = amount.stripTrailingZeros().toPlainString();
        b.type = type;
        c.state.manor.bubbles.add(b);
    }

    /** Credits the PSR; what comes from a red-packet bubble is released from the owner's red packets. */
    private static void take(Call c, User u, Manor.Bubble b, BigDecimal amount, String des) {
        c.state.change(u, 5, amount, 40, des);
        if (b.type != 11) return;
        for (JsonObject o : rewards(c, c.state.byId(b.userId))) {
            BigDecimal rel = o.get("releasedAmount").getAsBigDecimal();
            BigDecimal part = amount.min(o.get("amountPsr").getAsBigDecimal().subtract(rel));
            c.state.manor.released.put(o.get("from").getAsString(), rel.add(part));
            amount = amount.subtract(part);
        }
    }

    /** A red packet for each invited user whose storage wallet is active. */
    private static List<JsonObject> rewards(Call c, User u) {
        List<JsonObject> l = new ArrayList<>();
        for (User o : TeamApi.invited(c, u.id)) {
            if (o.storageStatus == 0) continue;
            JsonObject row = new JsonObject();
            row.addProperty("from", o.id);
            row.addProperty("amountPsr", cfg(c, "inviteReward").toPlainString());
            row.addProperty("releasedAmount", c.state.manor.released.getOrDefault(o.id, BigDecimal.ZERO).toPlainString());
            row.addProperty("createDate", o.createDate);
            l.add(row);
        }
        return l;
    }

    private static BigDecimal surplus(Call c, User u) {
        BigDecimal s = BigDecimal.ZERO;
        for (JsonObject o : rewards(c, u)) s = s.add(o.get("amountPsr").getAsBigDecimal()).subtract(o.get("releasedAmount").getAsBigDecimal());
        return s;
    }

    /** Only members collect, except the sign-in bubble. */
    private static void checkMember(User u, Manor.Bubble b) {
        if (u.storageStatus == 0 && b.type != 8) throw new ApiError("112", "请先激活存储钱包");
    }

    private static Manor.Bubble bubble(Call c, String ownerId) {
        for (Manor.Bubble b : c.state.manor.bubbles) {
            if (b.id.equals(c.need("id")) && b.userId.equals(ownerId)) {
                if (b.picked) throw new ApiError("111", "该气泡已被收取");
                return b;
            }
        }
        throw new ApiError("111", "气泡不存在");
    }

    private static User user(Call c, String id) {
        User u = c.state.byId(id);
        if (u == null) throw new ApiError("103", "用户不存在");
        return u;
    }

    /** A user as a row of a friend or member list: id, account, nickname, photo. */
    static JsonObject face(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("account", u.account);
        o.addProperty("nickName", u.nickName);
        o.addProperty("photo", u.photo);
        return o;
    }

    static BigDecimal cfg(Call c, String key) {
        return c.state.seed("manor").getAsJsonObject().get(key).getAsBigDecimal();
    }

    /** {rows: one page}, by row offset and limit */
    private static Object rows(Call c, List<?> l) {
        int from = Math.min(l.size(), c.num("offset", 0));
        c.msg("成功");
        return Collections.singletonMap("rows", l.subList(from, Math.min(l.size(), from + c.num("limit", 10))));
    }
}
