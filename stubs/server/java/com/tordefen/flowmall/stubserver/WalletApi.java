// Backend stand-in: the wallet: the PSR price trend, addresses, coin withdrawal, ADS to MG, storage wallet activation, frozen records, acceptors.
package com.tordefen.flowmall.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class WalletApi {
    /** business types of the bills and frozen records written here (2 and 3 as FundsApi's withdrawal and fee) */
    static final int WITHDRAW = 2, ACTIVATE = 31, ADS_TO_MG = 32, ACCEPTOR = 33;
    static final int USDT = 1, MG = 2, ADS = 3, QUOTA = 4, BALANCE = 6;

    private WalletApi() {
    }

    static void register(Map<String, StubServer.Handler> r) {
        r.put("marketTrend", c -> trend(c));
        // the flash exchange's MG bill (business type 8) and the flash part share their id
        r.put("acceptOrderDetail", c -> {
            User u = c.user();
            for (Funds.Flash f : c.state.funds.flashes) {
                if (f.id.equals(c.str("id")) && f.userId.equals(u.id)) {
                    c.msg("成功");
                    return f;
                }
            }
            throw new ApiError("100", "订单不存在");
        });
        r.put("bindImtoken", c -> {
            User u = c.user();
            int coin = c.num("type", 0);
            String address = c.need("walletAddress");
            if (coin < USDT || coin > ADS) throw new ApiError("100", "币种错误");
            if (c.num("btype", 1) == 1 && address(u, coin) != null) throw new ApiError("108", "已绑定地址，请勿重复绑定");
            if (coin == USDT) u.usdtAddress = address;
            else if (coin == MG) u.mgAddress = address;
            else u.adsAddress = address;
            c.msg("绑定成功");
            return null;
        });
        // USDT (fee type 7) or MG (fee type 3) to the bound address; paid out later
        r.put("coinExtract", c -> {
            User u = c.user();
            c.state.checkPayPassword(u, c.str("payPassword"));
            int coin = c.num("type", 0);
            if (coin != USDT && coin != MG) throw new ApiError("100", "币种错误");
            String address = address(u, coin);
            if (address == null) throw new ApiError("108", "请先绑定地址");
            if (!address.equals(c.str("walletAddress"))) throw new ApiError("108", "提币地址与绑定地址不一致");
            out(c, u, coin, coin == MG ? "3" : "7", address, "提币", "coinExtract");
            c.msg("提币申请已提交");
            return null;
        });
        // ADS out to an MG wallet address, as MG at the two prices (fee type 6)
        r.put("adsToMg", c -> {
            User u = c.user();
            c.state.checkPayPassword(u, c.str("payPassword"));
            Funds.Order o = out(c, u, ADS, "6", c.need("walletAddress"), "ADS兑换MG", "adsToMg");
            o.detail.put("mg", o.amount.multiply(FundsApi.price(c, "ads")).divide(FundsApi.price(c, "mg"), 6, RoundingMode.HALF_UP).toPlainString());
            c.msg("兑换申请已提交");
            return null;
        });
        r.put("bindMgWalletAddress", c -> {
            User u = c.user();
            u.mgWalletAddress = c.need("address");
            c.msg("绑定成功");
            return null;
        });
        // type 1 from the CNY balance, 2 from USDT (each with the pay password); 3 an order that the MG wallet app pays
        r.put("activateStorageWallet", c -> {
            User u = c.user();
            if (u.storageStatus != 0) throw new ApiError("109", "仓储钱包已激活");
            JsonObject price = c.state.seed("storageWallet").getAsJsonObject();
            int type = c.num("type", 0);
            Map<String, Object> mg = new HashMap<>();
            if (type == 3) {
                BigDecimal amount = price.get("priceCNY").getAsBigDecimal().divide(FundsApi.price(c, "mg"), 6, RoundingMode.HALF_UP);
                Funds.Order o = c.state.funds.order(c.state, u, "activateStorageWallet", MG, amount);
                mg.put("orderId", o.id);
                mg.put("resultOrderId", o.id);
                mg.put("amount", amount);
                c.msg("下单成功");
                return mg;
            }
            if (type != 1 && type != 2) throw new ApiError("100", "激活方式错误");
            c.state.checkPayPassword(u, c.str("payPassword"));
            c.state.change(u, type == 1 ? BALANCE : USDT, price.get(type == 1 ? "priceCNY" : "priceUSDT").getAsBigDecimal().negate(), ACTIVATE, "激活仓储钱包");
            u.storageStatus = 1;
            c.msg("激活成功");
            return mg;
        });
        // type 1 the quota, 2 MG
        r.put("frozenFlow", c -> {
            User u = c.user();
            int type = c.num("type", 0);
            if (type != 1 && type != 2) throw new ApiError("100", "类型错误");
            c.msg("成功");
            return c.page(c.state.of(c.state.frozen, u, type == 1 ? QUOTA : MG));
        });
        r.put("acceptorAppeal", c -> {
            User u = c.user().view();
            if (u.isAcceptor != 0) throw new ApiError("109", "您已是承兑商");
            acceptor(c, u, 0);
            c.msg("申请成功，您已成为承兑商");
            return null;
        });
    }

    private static String address(User u, int coin) {
        String a = coin == USDT ? u.usdtAddress : coin == MG ? u.mgAddress : u.adsAddress;
        return a == null || a.isEmpty() ? null : a;
    }

    /** The amount out of the coin to the address, with the fixed fee (wfee) and the minimum (wa) of the fee type; kept as an order paid out later. */
    private static Funds.Order out(Call c, User u, int coin, String feeType, String address, String des, String kind) {
        BigDecimal amount = FundsApi.amount(c);
        JsonObject f = FundsApi.fee(c, feeType);
        if (amount.compareTo(f.get("wa").getAsBigDecimal()) < 0) throw new ApiError("100", "最低转出数量" + f.get("wa").getAsString());
        FundsApi.spend(c, u, coin, amount, f.get("wfee").getAsBigDecimal(), WITHDRAW, des).toAddress = address;
        Funds.Order o = c.state.funds.order(c.state, u, kind, coin, amount);
        o.detail.put("toAddress", address);
        return o;
    }

    /**
     * Opens (or raises to the tier) the user's acceptor term: the tier's deposit is held frozen in
     * MG and the term runs the configured days from now.
     */
    static Wallet.Acceptor acceptor(Call c, User u, int type) {
        JsonObject cfg = c.state.seed("acceptor").getAsJsonObject();
        BigDecimal deposit = cfg.getAsJsonArray("deposits").get(type).getAsBigDecimal();
        Wallet.Acceptor a = c.state.wallet.acceptors.get(u.id);
        c.state.freeze(u, MG, a == null ? deposit : deposit.subtract(a.mgAmount), ACCEPTOR, "承兑商保证金");
        if (a == null) {
            a = new Wallet.Acceptor();
            a.userId = u.id;
            c.state.wallet.acceptors.put(u.id, a);
        }
        LocalDateTime now = LocalDateTime.now();
        a.type = type;
        a.mgAmount = deposit;
        a.payTime = a.startTime = State.now();
        a.endTime = now.plusDays(cfg.get("days").getAsInt()).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        u.isAcceptor = 1;
        u.acceptorTime = a.endTime;
        return a;
    }

    /** Today's PSR price after the daily prices of the seed (oldest first, up to yesterday), with the rises against 1, 7 and 30 days ago. */
    private static Object trend(Call c) {
        c.user();
        JsonObject sw = c.state.seed("storageWallet").getAsJsonObject();
        List<BigDecimal> prices = new ArrayList<>();
        for (JsonElement p : sw.getAsJsonArray("trend")) prices.add(p.getAsBigDecimal());
        BigDecimal now = FundsApi.price(c, "psr");
        prices.add(now);
        int n = prices.size();
        List<Map<String, Object>> trends = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            Map<String, Object> point = new HashMap<>();
            point.put("createDate", String.valueOf(LocalDate.now().minusDays(n - 1 - i).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()));
            point.put("price", prices.get(i));
            trends.add(point);
        }
        List<JsonObject> banners = new ArrayList<>();
        for (JsonElement b : sw.getAsJsonArray("banners")) {
            JsonObject o = b.getAsJsonObject().deepCopy();
            o.addProperty("image", o.get("image").getAsString().replace("{base}", c.base));
            banners.add(o);
        }
        Map<String, Object> m = new HashMap<>();
        m.put("nowPrice", now);
        m.put("yesterdayPrice", prices.get(n - 2));
        m.put("rate", rise(now, prices.get(n - 2)));
        m.put("weekPriceTotalRate", rise(now, prices.get(Math.max(0, n - 8))));
        m.put("monthPriceTotalRate", rise(now, prices.get(Math.max(0, n - 31))));
        m.put("storagePriceCNY", sw.get("priceCNY").getAsString());
        m.put("storagePriceUSDT", sw.get("priceUSDT").getAsBigDecimal());
        m.put("trends", trends);
        m.put("marketBanners", banners);
        c.msg("成功");
        return m;
    }

    /** The rise from the earlier price to the later, in percent. */
    private static BigDecimal rise(BigDecimal later, BigDecimal earlier) {
        return later.subtract(earlier).multiply(BigDecimal.valueOf(100)).divide(earlier, 2, RoundingMode.HALF_UP);
    }
}
