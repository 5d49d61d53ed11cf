// Backend stand-in: deep-link payment (psrPay) and authorisation (getGeekUserInfo, geekUserInfoSign) for outside shops and apps, rewarded videos (incentiveAd, closeIt).
package com.tordefen.flowmall.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class LinkApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    private LinkApi() {
    }

    static void register(Map<String, StubServer.Handler> r) {
        // an outside shop's order (for a test or the console): its sign goes into the payment link
        r.put("createPsrOrder", c -> {
            Links.Order o = new Links.Order();
            o.shop = c.need("shop");
            o.amount = c.dec("amount");
            if (o.amount.signum() <= 0) throw new ApiError("100", "请输入正确的数量");
            byte[] b = new byte[12];
            RANDOM.nextBytes(b);
            String sign = Base64.getEncoder().encodeToString(b);
            c.state.links.orders.put(sign, o);
            c.msg("成功");
            return sign;
        });
        r.put("psrPay", c -> {
            User u = c.user();
            Links.Order o = c.state.links.orders.get(c.need("orderSign"));
            if (o == null) throw new ApiError("100", "订单不存在");
            if (o.paidBy != null) throw new ApiError("108", "订单已支付");
            c.state.checkPayPassword(u, c.str("payPassword"));
            c.state.change(u, 5, o.amount.negate(), 20, "PSR支付-" + o.shop);
            o.paidBy = u.id;
            c.msg("支付成功");
            return null;
        });
        // an authorisation link's key: the app gets the user's public info
        r.put("getGeekUserInfo", c -> {
            User u = c.user();
            JsonObject app = app(c, "key", c.need("key"));
            grant(c, u, app);
            JsonObject info = info(u, app);
            c.msg("授权成功");
            return info;
        });
        // an app's request: the user's public info, signed with the app's secret for the app to check
        r.put("geekUserInfoSign", c -> {
            User u = c.user();
            JsonObject app = app(c, "apiId", c.need("apiId"));
            if (!app.get("merchantNo").getAsString().equals(c.str("merchantNo"))) throw new ApiError("100", "商户号不匹配");
            grant(c, u, app);
            JsonObject info = info(u, app);
            info.addProperty("timestamp", String.valueOf(System.currentTimeMillis()));
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(app.get("secret").getAsString().getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(info.toString().getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            JsonObject out = new JsonObject();
            out.addProperty("data", info.toString());
            out.addProperty("sign", hex.toString());
            c.msg("授权成功");
            return out.toString();
        });
        // type 1 when a video starts, 2 when it was watched to the end: the reward, up to the day's limit ("signAd" as it comes)
        r.put("incentiveAd", c -> {
            User u = c.user();
            String day = u.id + "|" + Mine.today();
            int done = c.state.mine.rewards.getOrDefault(day, 0);
            if (done >= c.state.seed("modular").getAsJsonObject().get("adCount").getAsInt()) throw new ApiError("109", "今日奖励次数已用完");
            if (c.str("type").equals("1")) {
                c.state.links.videoStarted.put(u.id, c.str("signAd"));
                c.msg("成功");
                return null;
            }
            if (c.state.links.videoStarted.remove(u.id) == null) throw new ApiError("100", "请先观看视频");
            JsonObject range = c.state.seed("videoReward").getAsJsonObject();
            BigDecimal min = range.get("min").getAsBigDecimal();
            BigDecimal max = range.get("max").getAsBigDecimal();
            BigDecimal psr = min.add(max.subtract(min).multiply(BigDecimal.valueOf(RANDOM.nextDouble()))).setScale(2, RoundingMode.DOWN);
            c.state.change(u, 5, psr, 21, "观看视频奖励");
            c.state.mine.rewards.put(day, done + 1);
            c.msg("恭喜获得" + psr.toPlainString() + " PSR");
            return psr.toPlainString();
        });
        // the mission popup closed: the Mine tab shows the floating button for the rest of the day
        r.put("closeIt", c -> {
            c.state.mine.popupClosed.put(c.user().id, Mine.today());
            c.msg("成功");
            return null;
        });
    }

    private static JsonObject app(Call c, String field, String value) {
        for (JsonElement e : c.state.seed("authApps").getAsJsonArray()) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) return e.getAsJsonObject();
        }
        throw new ApiError("100", "应用不存在或授权已失效");
    }

    private static void grant(Call c, User u, JsonObject app) {
        Links.Grant g = new Links.Grant();
        g.userId = u.id;
        g.app = app.get("name").getAsString();
        g.createDate = State.now();
        c.state.links.grants.add(g);
    }

    /** What an app may read: an id of the user for that app, the nickname and the photo. */
    private static JsonObject info(User u, JsonObject app) {
        JsonObject o = new JsonObject();
        o.addProperty("openId", u.openId);
        o.addProperty("merchantNo", app.get("merchantNo").getAsString());
        o.addProperty("nickName", u.nickName);
        o.addProperty("photo", u.photo);
        return o;
    }
}
