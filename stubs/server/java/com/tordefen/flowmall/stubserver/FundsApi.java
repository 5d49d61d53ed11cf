// Backend stand-in: recharge, withdraw, transfer, flash exchange, quota purchase, cash withdrawal, bank cards.
package com.tordefen.flowmall.stubserver;

import java.util.Map;

final class FundsApi {
    private FundsApi() {
    }

    static void register(Map<String, StubServer.Handler> r) {
        // CNY price of one MG (EduBuyDialog, StorageMarketBuyDialog)
        r.put("mgPrice", c -> {
            c.msg("成功");
            return c.state.seed("prices").getAsJsonObject().get("mg");
        });
        // the account to remit to and the single-transfer quota (PayInfoActivity, PayInfoActivity2)
        r.put("offlineRemittanceInfo", c -> {
            c.msg("成功");
            return c.state.seed("remittance");
        });
    }
}
