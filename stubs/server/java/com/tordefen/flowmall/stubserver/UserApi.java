// Backend stand-in: accounts and sessions (SMS codes, user-centre login and register, login, passwords, my info) and the app-info texts.
package com.tordefen.flowmall.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class UserApi {
    private UserApi() {
    }

    static void register(Map<String, StubServer.Handler> r) {
        r.put("sendCode", c -> {
            // isExit 1: login (the account must exist), 2: register (it must not); absent: password reset
            sendSms(c, c.str("isExit").equals("2"));
            return null;
        });
        r.put("sendAuthCode3", c -> {
            // type 1: a new account or phone (must be free); 2 reset / 3 pay password (must exist)
            sendSms(c, c.str("type").equals("1"));
            return null;
        });
        r.put("checkAuthCode", c -> {
            c.state.checkSms(c.need("account"), c.str("vcode"), false);
            c.msg("验证成功");
            return null;
        });
        r.put("userCenterLogin", c -> {
            checkApp(c);
            User u = existing(c, c.need("account"));
            if (c.num("type", 1) == 2) {
                c.state.checkSms(u.account, c.str("code"), true);
            } else if (!u.password.equals(c.str("code"))) {
                throw new ApiError("104", "密码错误");
            }
            c.msg("登录成功");
            return c.state.issueAuthCode(u.account);
        });
        r.put("login", c -> {
            User u;
            if (c.has("code")) {
                String account = c.state.takeAuthCode(c.str("code"));
                if (account == null || !account.equals(c.str("account"))) throw new ApiError("105", "授权码无效或已过期，请重新登录");
                u = c.state.byAccount(account);
            } else {
                // password login of the older login screen
                u = existing(c, c.need("account"));
                if (!u.password.equals(c.str("password"))) throw new ApiError("104", "密码错误");
            }
            u.token = c.state.newToken();
            c.msg("登录成功");
            return u;
        });
        r.put("registerNormal", c -> {
            c.msg("注册成功");
            return register(c, null);
        });
        r.put("userCenterregisterInviteCode", c -> {
            User inviter = c.state.byInviteCode(c.str("inviteCode"));
            if (inviter == null) throw new ApiError("102", "邀请码不存在");
            c.msg("注册成功");
            return register(c, inviter);
        });
        r.put("userCenterResetPassword", c -> {
            User u = existing(c, c.need("account"));
            c.state.checkSms(u.account, c.str("code"), false);
            setPassword(c, u, c.str("password"));
            c.state.checkSms(u.account, c.str("code"), true);
            return null;
        });
        r.put("resetPassword", c -> {
            User u = existing(c, c.need("account"));
            c.state.checkSms(u.account, c.str("vcode"), false);
            if (!c.str("newPassword").equals(c.str("checkNewPassword"))) throw new ApiError("104", "两次密码输入不一致");
            setPassword(c, u, c.str("newPassword"));
            c.state.checkSms(u.account, c.str("vcode"), true);
            return null;
        });
        r.put("resetLoginPassword", c -> {
            User u = c.user();
            if (!u.password.equals(c.str("oldPassword"))) throw new ApiError("104", "原密码错误");
            if (!c.str("newPassword").equals(c.str("checkNewPassword"))) throw new ApiError("104", "两次密码输入不一致");
            setPassword(c, u, c.str("newPassword"));
            return null;
        });
        r.put("myInfo", c -> {
            c.msg("成功");
            return c.user();
        });
        r.put("getByAccount", c -> {
            c.user();
            User u = existing(c, c.need("account"));
            JsonObject o = ManorApi.face(u);
            o.addProperty("mobile", u.mobile);
            c.msg("成功");
            return o;
        });
        r.put("androidVer", c -> {
            // "1" hides the wallet, VIP and app entries (a version under review)
            for (JsonElement v : c.state.seed("reviewVersions").getAsJsonArray()) {
                if (v.getAsString().equals(c.str("ver"))) return "1";
            }
            return "0";
        });
        r.put("ifUpdateVer", c -> {
            JsonObject v = c.state.seed("appVersion").getAsJsonObject().deepCopy();
            v.addProperty("downloadUrl", v.get("downloadUrl").getAsString().replace("{base}", c.base));
            c.msg("发现新版本");
            return v;
        });
        r.put("getAgreement", c -> text(c, "agreements", c.str("type"), "协议不存在"));
        r.put("getExplains", c -> text(c, "explains", c.str("type"), "说明不存在"));
        r.put("aboutUs", c -> c.state.seed("aboutUs"));
    }

    private static void sendSms(Call c, boolean mustBeFree) {
        String phone = c.need("account");
        if (!phone.matches("1\\d{10}")) throw new ApiError("103", "请输入正确的手机号");
        boolean exists = c.state.byAccount(phone) != null;
        if (mustBeFree && exists) throw new ApiError("103", "该手机号已注册");
        if (!mustBeFree && !exists) throw new ApiError("103", "账号不存在");
        c.state.sendSms(phone);
        c.msg("验证码已发送");
    }

    private static void checkApp(Call c) {
        for (JsonElement a : c.state.seed("appIds").getAsJsonArray()) {
            if (a.getAsString().equals(c.str("appId"))) return;
        }
        throw new ApiError("100", "应用不存在");
    }

    private static User existing(Call c, String account) {
        User u = c.state.byAccount(account);
        if (u == null) throw new ApiError("103", "账号不存在");
        return u;
    }

    /** Creates the account and returns the one-time code that {@code login} takes. */
    private static String register(Call c, User inviter) {
        checkApp(c);
        String account = c.need("account");
        if (c.state.byAccount(account) != null) throw new ApiError("103", "该手机号已注册");
        c.state.checkSms(account, c.str("code"), false);
        checkPassword(c.str("password"));
        c.state.checkSms(account, c.str("code"), true);
        User u = c.state.newUser(account, c.str("password"));
        if (inviter != null) {
            u.inviteuser = inviter.id;
            u.belongingInvitecode = inviter.invitecode;
        }
        return c.state.issueAuthCode(account);
    }

    private static void setPassword(Call c, User u, String password) {
        checkPassword(password);
        u.password = password;
        u.updateDate = State.now();
        c.msg("密码修改成功");
    }

    private static void checkPassword(String password) {
        if (password.length() < 6 || password.length() > 20) throw new ApiError("104", "密码须为6-20位");
    }

    private static Object text(Call c, String catalogue, String type, String missing) {
        JsonElement t = c.state.seed(catalogue).getAsJsonObject().get(type);
        if (t == null) throw new ApiError("100", missing);
        c.msg("成功");
        return t.getAsString();
    }
}
