// Backend stand-in: bills and records: VIP bills, consignment quota flows (the bills of coins 8-10, User.COIN_FIELDS), TZB, YST, evidence certificates, information disclosure.
package com.tordefen.flowmall.stubserver;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

final class RecordApi {
    /** coins of the consignment quotas (agent, member) and of the member's benefit PSR */
    static final int SALE_MG = 8, VIP_SALE_MG = 9, INTEREST = 10;
    /** business types of the bills here: TZB rewards, the evidence fee */
    static final int TZB = 34, EVIDENCE = 35;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private RecordApi() {
    }

    static void register(Map<String, StubServer.Handler> r) {
        r.put("saleMgFlow", c -> bills(c, SALE_MG));
        r.put("vipSaleMgFlow", c -> bills(c, VIP_SALE_MG));
        r.put("quotaBillView", c -> bills(c, VIP_SALE_MG));
        r.put("interestBillView", c -> bills(c, INTEREST));

        r.put("passport", c -> {
            JsonObject p = c.state.seed("passport").getAsJsonObject();
            Map<String, Object> m = new HashMap<>();
            m.put("passportInfo", p.get("info").getAsString());
            m.put("passportPrice", p.get("price").getAsString());
            c.msg("成功");
            return m;
        });
        // an order of the price in MG that the MG wallet app pays; for gold members only
        r.put("activationPassport", c -> {
            User u = c.user();
            if (u.storageStatus != 2) throw new ApiError("111", "仅黄金会员可开通通证宝");
            if (u.isPassport == 1) throw new ApiError("109", "通证宝已开通");
            BigDecimal price = c.state.seed("passport").getAsJsonObject().get("price").getAsBigDecimal();
            c.msg("下单成功");
            return c.state.funds.order(c.state, u, "passport", WalletApi.MG, price).id;
        });
        r.put("tongzhengbaoRecords", c -> {
            c.msg("成功");
            return c.page(c.state.of(c.state.wallet.passportRewards, c.user(), 5));
        });

        // YST: the acceptor's term (WalletApi.acceptor): open it (type 0) or raise it (type 1) with the pay password, cancel it
        r.put("easyflashInfo", c -> {
            User u = c.user();
            c.msg("成功");
            return yst(c, u, c.state.wallet.acceptors.get(u.id));
        });
        r.put("applyOrPropEasyflash", c -> {
            User u = c.user().view();
            c.state.checkPayPassword(u, c.str("payPassword"));
            int type = c.num("type", 0);
            if (type != 0 && type != 1) throw new ApiError("100", "类型错误");
            if (type == 0 && u.isAcceptor != 0) throw new ApiError("109", "易闪通已开通");
            if (type == 1 && u.isAcceptor == 0) throw new ApiError("109", "请先开通易闪通");
            if (type == 1 && c.state.wallet.acceptors.get(u.id).type == 1) throw new ApiError("109", "已是最高档位");
            Wallet.Acceptor a = WalletApi.acceptor(c, u, type);
            c.msg(type == 0 ? "开通成功" : "升级成功");
            return yst(c, u, a);
        });
        r.put("cancelEasyflash", c -> {
            User u = c.user();
            Wallet.Acceptor a = c.state.wallet.acceptors.remove(u.id);
            if (a == null) throw new ApiError("109", "未开通易闪通");
            c.state.freeze(u, WalletApi.MG, a.mgAmount.negate(), WalletApi.ACCEPTOR, "承兑商保证金退还");
            u.isAcceptor = 0;
            u.acceptorTime = null;
            c.msg("已取消易闪通");
            return u.id;
        });

        // evidence preservation: the fee (fee type 9) from the balance, with the pay password, for a real-named user
        r.put("jzq", c -> {
            User u = c.user();
            c.state.checkPayPassword(u, c.str("payPassword"));
            if (u.realStatus != 1) throw new ApiError("112", "请先完成实名认证");
            if (!c.need("mobile").equals(u.mobile)) throw new ApiError("103", "手机号与账号不一致");
            c.state.change(u, WalletApi.BALANCE, FundsApi.fee(c, "9").get("wfee").getAsBigDecimal().negate(), EVIDENCE, "存证费用");
            Wallet.Evidence e = new Wallet.Evidence();
            e.id = c.state.nextId();
            e.jzqApplyNo = "JZQ" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")) + e.id;
            e.createDate = State.now();
            e.userId = u.id;
            e.realName = u.realName;
            e.idNumber = u.idNumber;
            e.mobile = u.mobile;
            c.state.wallet.evidences.add(e);
            c.msg("存证成功");
            return null;
        });
        r.put("jzqRecord", c -> {
            User u = c.user();
            List<Wallet.Evidence> mine = new ArrayList<>();
            for (Wallet.Evidence e : c.state.wallet.evidences) if (e.userId.equals(u.id)) mine.add(e);
            Collections.reverse(mine);
            c.msg("成功");
            return c.page(mine);
        });
        // type 1 the voucher, 2 the certificate: a PNG data address
        r.put("getCertificate", c -> {
            User u = c.user();
            int type = c.num("type", 0);
            if (type != 1 && type != 2) throw new ApiError("100", "类型错误");
            for (Wallet.Evidence e : c.state.wallet.evidences) {
                if (e.userId.equals(u.id) && e.jzqApplyNo.equals(c.str("applyNo"))) {
                    c.msg("成功");
                    return "data:image/png;base64," + Base64.getEncoder().encodeToString(certificate(e, type));
                }
            }
            throw new ApiError("100", "存证记录不存在");
        });

        r.put("etherscan", c -> {
            JsonObject e = c.state.seed("etherscan").getAsJsonObject();
            List<Object> rows = new ArrayList<>();
            e.getAsJsonArray("page").forEach(rows::add);
            Map<String, Object> m = new HashMap<>();
            m.put("PSR_Contract_Address", e.get("address").getAsString());
            m.put("url", e.get("url").getAsString());
            m.put("page", c.page(rows));
            c.msg("成功");
            return m;
        });
    }

    /** One page of the user's bills of the coin, newest first. */
    static Object bills(Call c, int coin) {
        User u = c.user();
        c.msg("成功");
        return c.page(c.state.of(c.state.bills, u, coin));
    }

    /** The YST figures of the term (none: what opening it holds), with the time that is left. */
    private static Map<String, Object> yst(Call c, User u, Wallet.Acceptor a) {
        JsonObject cfg = c.state.seed("acceptor").getAsJsonObject();
        BigDecimal mgPrice = FundsApi.price(c, "mg");
        BigDecimal mg = a == null ? cfg.getAsJsonArray("deposits").get(0).getAsBigDecimal() : a.mgAmount;
        Map<String, Object> m = new HashMap<>();
        m.put("userId", u.id);
        m.put("content", cfg.get("content").getAsString());
        m.put("mgAmount", mg);
        m.put("mgPrice", mgPrice);
        m.put("cnyAmount", mg.multiply(mgPrice).setScale(2, RoundingMode.HALF_UP));
        m.put("profit", a == null ? BigDecimal.ZERO : a.profit);
        if (a != null) {
            LocalDateTime now = LocalDateTime.now(), start = LocalDateTime.parse(a.startTime, TIME), end = LocalDateTime.parse(a.endTime, TIME);
            Duration left = now.isBefore(end) ? Duration.between(now, end) : Duration.ZERO;
            m.put("type", a.type);
            m.put("status", left.isZero() ? 2 : 1);
            m.put("payTime", a.payTime);
            m.put("startTime", a.startTime);
            m.put("endTime", a.endTime);
            m.put("day", (int) left.toDays());
            m.put("hour", left.toHoursPart());
            m.put("min", left.toMinutesPart());
            m.put("surplusDay", (int) left.toDays());
            m.put("usedDay", (int) Duration.between(start, now.isBefore(end) ? now : end).toDays());
        }
        return m;
    }

    /** The voucher (1) or certificate (2) of the application: a framed QR code of its data, in the type's colour. */
    private static byte[] certificate(Wallet.Evidence e, int type) throws Exception {
        String text = (type == 1 ? "存证凭证" : "存证证书") + "\n存证编号：" + e.jzqApplyNo + "\n姓名：" + e.realName
                + "\n身份证号：" + e.idNumber + "\n手机号：" + e.mobile + "\n存证时间：" + e.createDate;
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240, hints);
        BufferedImage img = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(type == 1 ? new Color(0x2E86DE) : new Color(0xC0392B));
        g.fillRect(0, 0, 300, 300);
        g.setColor(Color.WHITE);
        g.fillRect(12, 12, 276, 276);
        g.dispose();
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                if (qr.get(x, y)) img.setRGB(30 + x, 30 + y, 0x000000);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
