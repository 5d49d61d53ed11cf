// Backend stand-in: the Mine tab (badges and rows of myModular, messages), settings, personal info, security, real name and invitations.
package com.tordefen.flowmall.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

final class MineApi {
    private MineApi() {
    }

    static void register(Map<String, StubServer.Handler> r) {
        // prices, agent texts and the daily limit of rewarded videos; with a user, also the badges and rows of the Mine tab
        r.put("myModular", c -> {
            JsonObject m = c.state.seed("modular").getAsJsonObject().deepCopy();
            if (!c.has("userId")) return m;
            User u = c.user();
            int unread = 0;
            for (Mine.Message msg : c.state.mine.of(u)) if (msg.isRead == 0) unread++;
            m.addProperty("msgIsRead", unread);
            JsonElement orders = c.state.seed("mallOrders").getAsJsonObject().get(u.id);
            if (orders != null) {
                for (Map.Entry<String, JsonElement> e : orders.getAsJsonObject().entrySet()) m.add(e.getKey(), e.getValue());
            }
            int adNum = c.state.mine.rewards.getOrDefault(u.id + "|" + Mine.today(), 0);
            m.addProperty("adNum", adNum);
            m.addProperty("adStatus", adNum >= m.get("adCount").getAsInt() ? 1 : 0);
            m.addProperty("adItStatus", Mine.today().equals(c.state.mine.popupClosed.get(u.id)) ? 1 : 0);
            m.addProperty("isDataReport", u.isDataReport);
            c.msg("成功");
            return m;
        });
        // a page of the user's messages as they stand; the page's messages are read from then on
        r.put("messageList", c -> {
            List<Mine.Message> page = c.page(c.state.mine.of(c.user()));
            List<Mine.Message> out = new ArrayList<>();
            for (Mine.Message msg : page) {
                Mine.Message copy = new Mine.Message();
                copy.title = msg.title;
                copy.content = msg.content;
                copy.createDate = msg.createDate;
                copy.isRead = msg.isRead;
                out.add(copy);
                msg.isRead = 1;
            }
            c.msg("成功");
            return out;
        });
        r.put("imageUpload", c -> {
            User u = c.user();
            byte[] image = decode(c.need("imgBase64"));
            u.photo = c.base + "userImg?id=" + keep(c, image);
            c.msg("头像修改成功");
            return u.photo;
        });
        r.put("userImg", c -> {
            byte[] b = c.state.mine.pictures.get(c.need("id"));
            if (b == null) throw new ApiError("100", "图片不存在");
            return b;
        });
        r.put("changNickName", c -> {
            User u = c.user();
            String name = c.str("nickName");
            if (name.length() < 2 || name.length() > 20) throw new ApiError("100", "昵称须为2-20个字符");
            u.nickName = name;
            c.msg("昵称修改成功");
            return null;
        });
        // changing a pay password takes the SMS code that checkAuthCode has just checked
        r.put("setPayPwd", c -> {
            User u = c.user();
            String pwd = c.str("payPassword");
            if (!pwd.matches("\\d{6}")) throw new ApiError("106", "支付密码须为6位数字");
            if (!pwd.equals(c.str("checkPayPassword"))) throw new ApiError("106", "两次密码输入不一致");
            boolean change = u.payPassword != null && !u.payPassword.isEmpty();
            if (change) {
                State.Sent sent = c.state.smsCodes.remove(u.account);
                if (sent == null || sent.expired()) throw new ApiError("105", "请先获取并验证短信验证码");
            }
            u.payPassword = pwd;
            c.msg(change ? "支付密码修改成功" : "支付密码设置成功");
            return null;
        });
        r.put("resetAccount", c -> {
            User u = c.user();
            String account = newAccount(c);
            c.state.checkSms(account, c.str("vcode"), true);
            u.account = account;
            u.mobile = account;
            u.token = null; // signs in again with the new account
            c.msg("账号修改成功，请重新登录");
            return null;
        });
        // a change of account without a code, with a photo of the ID card, kept for a manual review
        r.put("resetAccountExamine", c -> {
            User u = c.user();
            String account = newAccount(c);
            if (u.realStatus != 1) throw new ApiError("100", "请先完成实名认证");
            if (!u.realName.equals(c.need("realName")) || !u.idNumber.equalsIgnoreCase(c.need("idCard"))) {
                throw new ApiError("100", "姓名或身份证号与实名信息不符");
            }
            Mine.AccountChange a = new Mine.AccountChange();
            a.userId = u.id;
            a.newAccount = account;
            a.picture = keep(c, decode(c.need("materialScience")));
            c.state.mine.accountChanges.add(a);
            c.msg("提交成功，请等待审核");
            return null;
        });
        // feedback from anyone, with a phone to answer
        r.put("ProblemFeedback", c -> {
            Mine.Feedback f = new Mine.Feedback();
            f.phone = c.need("phone");
            f.remark = c.need("remark");
            f.images = c.files("images");
            c.state.mine.feedback.add(f);
            c.msg("提交成功，感谢您的反馈");
            return null;
        });
        // mainland: the answer is the address of the face check (an outside service, see faceCheck)
        r.put("certification", c -> {
            User u = unverified(c);
            Mine.FaceCheck f = new Mine.FaceCheck();
            f.id = c.state.nextId();
            f.realName = c.need("realName");
            f.idCard = idCard(c);
            c.state.mine.faceChecks.put(u.id, f);
            c.msg("成功");
            return c.base + "faceCheck?certifyId=" + f.id;
        });
        // the face check's callback: a test or the console passes it, as the outside service would
        r.put("faceCheck", c -> {
            for (Mine.FaceCheck f : c.state.mine.faceChecks.values()) {
                if (f.id.equals(c.str("certifyId"))) {
                    f.passed = true;
                    c.msg("人脸认证通过");
                    return null;
                }
            }
            throw new ApiError("100", "认证不存在");
        });
        r.put("certificationStatus", c -> {
            User u = c.user();
            Mine.FaceCheck f = c.state.mine.faceChecks.get(u.id);
            if (f == null || !f.passed) throw new ApiError("100", "人脸认证未完成");
            u.realName = f.realName;
            u.idNumber = f.idCard;
            u.realStatus = 1;
            c.state.mine.faceChecks.remove(u.id);
            c.msg("实名认证成功");
            return null;
        });
        // overseas: the form may be filled in while nothing is verified or under review
        r.put("abroadCertificationStatus", c -> {
            unverified(c);
            c.msg("成功");
            return null;
        });
        r.put("abroadCertification", c -> {
            User u = unverified(c);
            String name = c.need("realName");
            String card = c.need("idCard");
            keep(c, decode(c.need("materialScience")));
            u.realName = name;
            u.idNumber = card;
            u.realStatus = 2;
            c.msg("提交成功，请等待审核");
            return null;
        });
        // the stand-in's review (for a test or the console): "pass" 1 verifies the user under review, else refuses
        r.put("examineCertification", c -> {
            User u = c.state.byId(c.need("userId"));
            if (u == null || u.realStatus != 2) throw new ApiError("100", "没有待审核的资料");
            u.realStatus = c.num("pass", 1) == 1 ? 1 : 0;
            c.msg(u.realStatus == 1 ? "审核通过" : "审核未通过");
            return null;
        });
        // whom I invited: type 1 the VIP friends, 2 the ordinary ones
        r.put("getInvitationNum", c -> {
            User me = c.user();
            int type = c.num("type", 0);
            JsonArray out = new JsonArray();
            for (User u : TeamApi.invited(c, me.id)) {
                if (type == 1 && u.storageStatus == 0 || type == 2 && u.storageStatus != 0) continue;
                JsonObject f = ManorApi.face(u);
                f.addProperty("createTime", u.createDate);
                f.addProperty("realStatus", u.realStatus);
                f.addProperty("storageStatus", u.storageStatus);
                out.add(f);
            }
            c.msg("成功");
            return out;
        });
        r.put("biCode", c -> {
            User u = c.user();
            if (u.inviteuser != null) throw new ApiError("102", "您已绑定过邀请码");
            User inviter = c.state.byInviteCode(c.need("code"));
            if (inviter == null) throw new ApiError("102", "邀请码不存在");
            if (inviter == u) throw new ApiError("102", "不能绑定自己的邀请码");
            u.inviteuser = inviter.id;
            u.belongingInvitecode = inviter.invitecode;
            c.msg("绑定成功");
            return null;
        });
    }

    private static byte[] decode(String base64) {
        try {
            byte[] b = Base64.getMimeDecoder().decode(base64);
            if (b.length == 0) throw new IllegalArgumentException();
            return b;
        } catch (IllegalArgumentException e) {
            throw new ApiError("100", "图片格式错误");
        }
    }

    /** Keeps an uploaded picture; its id. */
    private static String keep(Call c, byte[] image) {
        String id = c.state.nextId();
        c.state.mine.pictures.put(id, image);
        return id;
    }

    /** A new account: a phone number no one uses. */
    private static String newAccount(Call c) {
        String account = c.need("newAccount");
        if (!account.matches("1\\d{10}")) throw new ApiError("103", "请输入正确的手机号");
        if (c.state.byAccount(account) != null) throw new ApiError("103", "该手机号已注册");
        return account;
    }

    /** The caller, who must be neither verified nor under review. */
    private static User unverified(Call c) {
        User u = c.user();
        if (u.realStatus == 1) throw new ApiError("100", "您已完成实名认证");
        if (u.realStatus == 2) throw new ApiError("100", "资料审核中，请耐心等待");
        return u;
    }

    private static String idCard(Call c) {
        String card = c.need("idCard");
        if (!card.matches("\\d{17}[\\dXx]")) throw new ApiError("100", "请输入正确的身份证号");
        return card;
    }
}
