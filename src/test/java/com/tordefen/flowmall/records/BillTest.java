/*
 * Puts two balance changes of different kinds on the stub user, one of kind 6 and one of kind 2,
 * then opens the wallet's bill list. The list must show only the kind-6 row, titled 存证费用 with −30,
 * so the kind-2 income of 12.5 is left out.
 */
package com.tordefen.flowmall.records;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.Robo;
import com.tordefen.flowmall.activity.BillActivity;
import com.tordefen.flowmall.activity.WalletActivity;
import com.tordefen.flowmall.stubserver.StubServer;
import com.tordefen.flowmall.stubserver.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.Collections;

/** The bills of a coin other than MG (BillActivity's cnyBill) list that coin's bills only. */
@RunWith(RobolectricTestRunner.class)
public class BillTest {
    private static final String PHONE = "13800138000";

    @Before
    public void setUp() {
        StubServer.reset();
        Robo.clearTapGuard();
    }

    @Test
    public void balanceBillsListOnlyTheBalancesBills() {
        User me = StubServer.user(PHONE);
        // Both changes are made before logging in, so the list loaded afterwards already holds
        // them.
        StubServer.state().change(me, 6, new BigDecimal("-30"), 35, "存证费用");
        StubServer.state().change(me, 2, new BigDecimal("12.5"), 8, "闪兑收入");
        Robo.logIn(PHONE, "123456");

        WalletActivity wallet = Robo.openWallet();
        Robo.click(wallet, R.id.iv_yue_record);
        BillActivity bills = Robo.next(wallet, BillActivity.class);
        RecyclerView rows = bills.findViewById(R.id.rv);
        Robo.idleUntil(() -> Robo.rows(rows, R.id.tv_title).equals(Collections.singletonList("存证费用")));
        assertEquals(Collections.singletonList("-30"), Robo.rows(rows, R.id.tv_amount));
    }
}
