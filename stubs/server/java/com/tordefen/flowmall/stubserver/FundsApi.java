// Backend stand-in: recharge, withdraw, transfer, flash exchange, quota purchase, cash withdrawal, bank cards.
package com.tordefen.flowmall.stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class FundsApi {
    /** business types of the bills written here (8: MG from a flash exchange, as the app reads it) */
    static final int WITHDRAW = 2, FEE = 3, TRANSFER_OUT = 4, TRANSFER_IN = 5, FLASH = 6, SELF_TRANSFER = 7, FLASH_MG = 8, CASH_OUT = 9;
    static final int MG = 2, QUOTA = 4, PSR = 5, BALANCE = 6, EX_PSR = 7;

    private FundsApi() {
    }

    static void register(Map<String, StubServer.Handler> r) {
        // CNY price of one MG (EduBuyDialog, StorageMarketBuyDialog)
        r.put("mgPrice", c -> {
            c.msg("成功");
            return price(c, "mg");
        });
        // the account to remit to and the single-transfer quota (PayInfoActivity, PayInfoActivity2)
        r.put("offlineRemittanceInfo", c -> {
            c.msg("成功");
            return c.state.seed("remittance");
        });
        // type 1: a recharge order that the MG wallet app pays (its id goes there); type 2: a withdrawal
        r.put("psrRechargeOrExtract", c -> c.num("type", 0) == 2 ? extract(c, PSR, "8") : recharge(c, "psrRecharge", PSR).id);
        r.put("mgRechargeOrExtract", c -> c.num("type", 0) == 2 ? extract(c, MG, "3") : recharge(c, "mgRecharge", MG).id);
        r.put("psrExtractRecords", c -> c.page(extracts(c, c.num("type", 1) == 2 ? MG : PSR)));
        r.put("mgExtractRecord", c -> extracts(c, MG));
        r.put("offlineRemittance", c -> {
            User u = c.user();
            BigDecimal amount = amount(c);
            JsonObject info = c.state.seed("remittance").getAsJsonObject();
            if (amount.compareTo(new BigDecimal(info.get("min").getAsString())) < 0) throw new ApiError("100", "最低购买金额" + info.get("min").getAsString() + "元");
            if (amount.compareTo(new BigDecimal(info.get("quota").getAsString())) > 0) throw new ApiError("100", "超过单笔限额");
            Funds.Order o = c.state.funds.order(c.state, u, "remittance", BALANCE, amount);
            for (String k : new String[]{"name", "bank", "account", "materialScience"}) o.detail.put(k, c.need(k));
            c.msg("提交成功，请等待审核");
            return null;
        });
        r.put("alipayRecharge", c -> {
            User u = c.user();
            BigDecimal amount = amount(c);
            String min = fee(c, "1").get("ra").getAsString();
            if (amount.compareTo(new BigDecimal(min)) < 0) throw new ApiError("100", "最低充值" + min);
            Funds.Order o = c.state.funds.order(c.state, u, "alipayRecharge", BALANCE, amount);
            c.msg("下单成功");
            // the order string that the Alipay SDK pays
            return "out_trade_no=" + o.id + "&total_amount=" + amount.toPlainString() + "&subject=余额充值";
        });
        r.put("cnyTransfer", c -> {
            User u = c.user();
            c.state.checkPayPassword(u, c.str("payPassword"));
            User to = c.state.byId(c.str("duserId"));
            if (to == null) throw new ApiError("103", "收款账户不存在");
            if (to == u) throw new ApiError("103", "不能转给自己");
            BigDecimal amount = amount(c);
            int coin = c.num("type", -1) == 1 ? QUOTA : BALANCE;
            c.state.change(u, coin, amount.negate(), TRANSFER_OUT, "转给" + to.account);
            c.state.change(to, coin, amount, TRANSFER_IN, "来自" + u.account);
            c.msg("转账成功");
            return null;
        });
        r.put("transferPsr", c -> {
            User u = c.user();
            c.state.checkPayPassword(u, c.str("payPwd"));
            String to = c.need("toAddress");
            BigDecimal amount = amount(c);
            spend(c, u, PSR, amount, amount.multiply(new BigDecimal(fee(c, "5").get("wfee").getAsString())), TRANSFER_OUT, "转账").toAddress = to;
            c.msg("转账成功");
            return null;
        });
        r.put("selfTransferPsr", c -> {
            User u = c.user();
            c.state.checkPayPassword(u, c.str("payPwd"));
            BigDecimal amount = amount(c);
            c.state.change(u, PSR, amount.negate(), SELF_TRANSFER, "划转到交易账户");
            c.state.change(u, EX_PSR, amount, SELF_TRANSFER, "由仓储钱包划入");
            c.msg("划转成功");
            return null;
        });
        // a flash exchange is paid in "num" parts, one each "dayNum" days; the first at once
        r.put("fcInfo", c -> {
            c.msg("成功");
            return c.state.seed("flash");
        });
        r.put("flashCash", c -> flash(c));
        r.put("getUserAcceptedOrders", c -> {
            User u = c.user();
            List<Funds.Flash> done = new ArrayList<>(), waiting = new ArrayList<>();
            for (Funds.Flash f : c.state.funds.flashes) {
                if (!f.userId.equals(u.id)) continue;
                if (f.status == 1) done.add(0, f);
                else waiting.add(f);
            }
            Map<String, Object> m = new HashMap<>();
            m.put("fcrList", c.page(done));
            m.put("tbcList", c.page(waiting));
            c.msg("成功");
            return m;
        });
        // type 1 buys quota for its amount; 2 and 3 activate the 3 000 and 30 000 quota; the MG wallet app pays
        r.put("creditRecharge", c -> {
            int type = c.num("type", 1);
            c.user();
            if (type != 1 && amount(c).compareTo(new BigDecimal(type == 2 ? 3000 : 30000)) != 0) throw new ApiError("100", "额度不符");
            Funds.Order o = recharge(c, type == 1 ? "creditBuy" : "creditActive", QUOTA);
            o.detail.put("mg", o.amount.divide(price(c, "mg"), 6, RoundingMode.HALF_UP).toPlainString());
            return o.id;
        });
        // cash withdrawal to Alipay: the account is bound by the code of an Alipay authorization
        r.put("checkBind", c -> {
            User u = c.user();
            c.msg("成功");
            return auth(u, c.state.funds.alipay.get(u.id));
        });
        r.put("getAppAuthToken", c -> {
            User u = c.user();
            c.state.funds.alipay.put(u.id, c.need("code"));
            c.msg("绑定成功");
            return auth(u, c.state.funds.alipay.get(u.id));
        });
        r.put("checkPayPassword", c -> {
            c.state.checkPayPassword(c.user(), c.str("payPassword"));
            c.msg("验证成功");
            return null;
        });
        r.put("withdrawCny", c -> {
            User u = c.user();
            c.state.checkPayPassword(u, c.str("payPassword"));
            String account = c.state.funds.alipay.get(u.id);
            if (account == null) throw new ApiError("109", "请先绑定支付宝账户");
            return cashOut(c, u, "支付宝", account);
        });
        r.put("withdrawCnyCard", c -> {
            User u = c.user();
            c.state.checkPayPassword(u, c.str("payPassword"));
            Funds.Card card = c.state.funds.card(u.id, c.str("bankId"));
            if (card == null) throw new ApiError("110", "请选择银行卡");
            return cashOut(c, u, card.bankName, card.bankNumber);
        });
        r.put("getMyCard", c -> {
            User u = c.user();
            List<Funds.Card> mine = new ArrayList<>();
            for (Funds.Card card : c.state.funds.cards) if (card.userId.equals(u.id)) mine.add(card);
            c.msg("成功");
            return c.page(mine);
        });
        r.put("bindCard", c -> {
            User u = c.user();
            Funds.Card card = new Funds.Card();
            card.bankAccountName = c.need("bankAccountName");
            card.bankAddress = c.need("bankAddress");
            card.bankName = c.need("bankName");
            card.bankNumber = c.need("bankNumber");
            if (!card.bankNumber.matches("\\d{12,19}")) throw new ApiError("100", "请输入正确的银行卡号");
            for (Funds.Card o : c.state.funds.cards) {
                if (o.userId.equals(u.id) && o.bankNumber.equals(card.bankNumber)) throw new ApiError("100", "该银行卡已绑定");
            }
            card.id = c.state.nextId();
            card.userId = u.id;
            c.state.funds.cards.add(card);
            c.msg("绑定成功");
            return null;
        });
        r.put("unBindCard", c -> {
            Funds.Card card = c.state.funds.card(c.user().id, c.str("bankId"));
            if (card == null) throw new ApiError("110", "银行卡不存在");
            c.state.funds.cards.remove(card);
            c.msg("解绑成功");
            return null;
        });
    }

    static BigDecimal price(Call c, String coin) {
        return c.state.seed("prices").getAsJsonObject().get(coin).getAsBigDecimal();
    }

    static JsonObject fee(Call c, String type) {
        return c.state.seed("fees").getAsJsonObject().get(type).getAsJsonObject();
    }

    static BigDecimal amount(Call c) {
        BigDecimal a = c.dec("amount");
        if (a.signum() <= 0) throw new ApiError("100", "请输入正确的数量");
        return a;
    }

    /** A pending order of the amount; its id is what the MG wallet app pays. */
    private static Funds.Order recharge(Call c, String kind, int coin) {
        User u = c.user();
        BigDecimal amount = amount(c);
        c.msg("下单成功");
        return c.state.funds.order(c.state, u, kind, coin, amount);
    }

    /** Takes the amount and its fee from the available balance, both or neither; the amount's bill is returned. */
    static Bill spend(Call c, User u, int coin, BigDecimal amount, BigDecimal fee, int type, String des) {
        if (u.balance(coin, false).compareTo(amount.add(fee)) < 0) throw new ApiError("107", "余额不足");
        Bill b = c.state.change(u, coin, amount.negate(), type, des);
        if (fee.signum() > 0) c.state.change(u, coin, fee.negate(), FEE, des + "手续费");
        return b;
    }

    /** A withdrawal to the bound MG wallet address, with the fee of the type (rate wfee, on at most wfeeUp, amount from wa to waUL). */
    private static String extract(Call c, int coin, String feeType) {
        User u = c.user();
        c.state.checkPayPassword(u, c.str("payPassword"));
        if (u.mgWalletAddress == null || u.mgWalletAddress.isEmpty()) throw new ApiError("108", "金掌柜钱包地址未绑定");
        BigDecimal amount = amount(c);
        JsonObject f = fee(c, feeType);
        if (f.has("wa") && amount.compareTo(f.get("wa").getAsBigDecimal()) < 0) throw new ApiError("100", "最少提取" + f.get("wa").getAsString());
        if (f.has("waUL") && amount.compareTo(f.get("waUL").getAsBigDecimal()) > 0) throw new ApiError("100", "单笔最多提取" + f.get("waUL").getAsString());
        BigDecimal base = f.has("wfeeUp") ? amount.min(f.get("wfeeUp").getAsBigDecimal()) : amount;
        Bill b = spend(c, u, coin, amount, base.multiply(f.get("wfee").getAsBigDecimal()), WITHDRAW, "提取");
        b.toAddress = u.mgWalletAddress;
        Funds.Order o = c.state.funds.order(c.state, u, "extract", coin, amount);
        o.detail.put("toAddress", b.toAddress);
        c.msg("提取申请已提交");
        return o.id;
    }

    /** The user's withdrawal bills of the coin, newest first (the withdraw screens' records). */
    private static List<Bill> extracts(Call c, int coin) {
        User u = c.user();
        List<Bill> mine = new ArrayList<>();
        for (int i = c.state.bills.size() - 1; i >= 0; i--) {
            Bill b = c.state.bills.get(i);
            if (b.userId.equals(u.id) && b.coin == coin && b.businessType == WITHDRAW) mine.add(b);
        }
        c.msg("成功");
        return mine;
    }

    /** Cash (from the quota balance that the withdraw screens show) to an account; paid out later. */
    private static Object cashOut(Call c, User u, String bank, String account) {
        BigDecimal amount = amount(c);
        c.state.change(u, QUOTA, amount.negate(), CASH_OUT, "提现到" + bank);
        c.state.funds.order(c.state, u, "cashOut", QUOTA, amount).detail.put("account", account);
        c.msg("提现申请已提交");
        return null;
    }

    private static Object auth(User u, String alipayUserId) {
        Map<String, String> a = new HashMap<>();
        if (alipayUserId == null) {
            // what the app hands to Alipay's authorization
            a.put("authInfo", "apiname=com.alipay.account.auth&method=alipay.open.auth.sdk.code.get&scope=kuaijie&target_id=" + u.id);
        } else {
            a.put("alipayUserId", alipayUserId);
            a.put("alipayNickName", u.nickName);
        }
        return a;
    }

    private static Object flash(Call c) {
        User u = c.user();
        c.state.checkPayPassword(u, c.str("payPassword"));
        if (u.storageStatus == 0) throw new ApiError("111", "非会员不可闪兑");
        if (u.storageStatus == 1 && u.memberDayNum <= 360) throw new ApiError("111", "成为普通会员360天内不可闪兑");
        BigDecimal amount = amount(c);
        if (u.balance(PSR, false).compareTo(amount) < 0) throw new ApiError("107", "PSR余额不足");
        JsonObject rule = c.state.seed("flash").getAsJsonObject();
        int num = rule.get("num").getAsInt(), days = rule.get("dayNum").getAsInt();
        BigDecimal part = amount.divide(new BigDecimal(num), 6, RoundingMode.HALF_UP);
        BigDecimal psr = price(c, "psr");
        // the first part now, into MG at today's prices; the others wait, frozen, for their dates
        c.state.change(u, PSR, part.negate(), FLASH, "闪兑");
        c.state.freeze(u, PSR, amount.subtract(part));
        BigDecimal mg = part.multiply(psr).divide(price(c, "mg"), 6, RoundingMode.HALF_UP);
        Bill in = c.state.change(u, MG, mg, FLASH_MG, "闪兑收入");
        Funds.Flash now = flashPart(c, u, in.id, part, 0);
        now.status = 1;
        now.acceptAmount = now.amount;
        now.acceptMgAmount = in.amount;
        now.psrStartPrice = now.psrEndPrice = psr;
        now.updateDate = now.createDate;
        for (int i = 1; i < num; i++) {
            flashPart(c, u, c.state.nextId(), i < num - 1 ? part : amount.subtract(part.multiply(new BigDecimal(num - 1))), i * days);
        }
        c.msg("闪兑成功");
        return null;
    }

    private static Funds.Flash flashPart(Call c, User u, String id, BigDecimal amount, int afterDays) {
        Funds.Flash f = new Funds.Flash();
        f.id = id;
        f.userId = u.id;
        f.amount = amount.stripTrailingZeros().toPlainString();
        f.psrPrice = price(c, "psr");
        f.createDate = State.now();
        f.fcDate = LocalDate.now().plusDays(afterDays).toString();
        c.state.funds.flashes.add(f);
        return f;
    }
}
