// Backend stand-in: bills and records: VIP bills, consignment quota flows (the bills of coins 8-10, User.COIN_FIELDS).
package com.tordefen.flowmall.stubserver;

import java.util.Map;

final class RecordApi {
    /** coins of the consignment quotas (agent, member) and of the member's benefit PSR */
    static final int SALE_MG = 8, VIP_SALE_MG = 9, INTEREST = 10;

    private RecordApi() {
    }

    static void register(Map<String, StubServer.Handler> r) {
        r.put("saleMgFlow", c -> bills(c, SALE_MG));
        r.put("vipSaleMgFlow", c -> bills(c, VIP_SALE_MG));
        r.put("quotaBillView", c -> bills(c, VIP_SALE_MG));
        r.put("interestBillView", c -> bills(c, INTEREST));
    }

    /** One page of the user's bills of the coin, newest first. */
    static Object bills(Call c, int coin) {
        User u = c.user();
        c.msg("成功");
        return c.page(c.state.of(c.state.bills, u, coin));
    }
}
