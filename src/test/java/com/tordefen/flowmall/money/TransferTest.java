/*
 * Robolectric tests for moving funds out of the logged-in user's accounts: balance and quota
 * transfers to another phone number, sending PSR to an address, the flash exchange with its record
 * lists, and moving PSR to the exchange balance. setUp resets the stub server, keeps that user's
 * stub record in a field and logs in. Each test can then read the record's balances directly after
 * the screen's success toast. Payments are confirmed through Robo.payPassword, and the transfer
 * tests move focus to the amount field before they expect the payee's nickname or the not-found
 * toast.
 */
package com.tordefen.flowmall.money;

import static com.tordefen.flowmall.Robo.assertAmount;
import static com.tordefen.flowmall.Robo.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.Robo;
import com.tordefen.flowmall.activity.FlashActivity;
import com.tordefen.flowmall.activity.FlashRecordActivity;
import com.tordefen.flowmall.activity.FlashRecordWaitActivity;
import com.tordefen.flowmall.activity.ScanEwmActivity;
import com.tordefen.flowmall.activity.StorageHzActivity;
import com.tordefen.flowmall.activity.TransferAccountsActivity;
import com.tordefen.flowmall.activity.TransferAccountsCnyActivity;
import com.tordefen.flowmall.activity.WalletActivity;
import com.tordefen.flowmall.stubserver.Bill;
import com.tordefen.flowmall.stubserver.StubServer;
import com.tordefen.flowmall.stubserver.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;

/** Transfer balance or quota, send PSR, the flash exchange and its records, PSR to the exchange balance. */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {
    private static final String PHONE = "13800138000";

    /**
     * Fetched after the reset, so each test reads balances from the record that its own actions
     * change.
     */
    private User user;

    @Before
    public void setUp() {
        StubServer.reset();
        user = StubServer.user(PHONE);
        Robo.clearTapGuard();
        Robo.logIn(PHONE, "123456");
    }

    /**
     * Returns the adapter's item count; it throws a null pointer exception if the list has no
     * adapter yet.
     */
    private static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    @Test
    public void balanceGoesToTheResolvedPayee() {
        WalletActivity wallet = Robo.openWallet();
        Robo.click(wallet, R.id.tv_yue_tiqu);
        TransferAccountsCnyActivity transfer = Robo.next(wallet, TransferAccountsCnyActivity.class);
        // The available 1000.00 must show before typing, so the transfer starts from a loaded
        // screen.
        Robo.idleUntil(() -> Robo.text(transfer, R.id.tv_ava_cny).equals("可转账余额：1000.00"));

        Robo.type(transfer, R.id.et_account, "13900139000");
        // Moving focus to the amount field is the step after which the test expects the typed
        // account to resolve to the payee's nickname.
        transfer.findViewById(R.id.et_money).requestFocus();
        Robo.idleUntil(() -> "好友小李".equals(Robo.text(transfer, R.id.tv_nickname)));
        Robo.type(transfer, R.id.et_money, "100");
        Robo.click(transfer, R.id.btn_sure);
        Robo.payPassword("123456");

        toast("转账成功");
        assertTrue(transfer.isFinishing());
        User payee = StubServer.user("13900139000");
        // 1000 - 100 leaves the payer 900 and gives the payee 100. The last two bills are the
        // payer's outgoing row, flow type 2, and then the payee's incoming row, flow type 1, both
        // coin 6. Each bill's fields are joined into one string so a mismatch shows all three.
        assertAmount("900", user.newBalanceAvl);
        assertAmount("100", payee.newBalanceAvl);
        List<Bill> bills = StubServer.state().bills;
        Bill out = bills.get(bills.size() - 2), in = bills.get(bills.size() - 1);
        assertEquals(user.id + " 6 2", out.userId + " " + out.coin + " " + out.flowType);
        assertEquals(payee.id + " 6 1", in.userId + " " + in.coin + " " + in.flowType);
    }

    @Test
    public void quotaTransferRefusesAnUnknownPayee() {
        WalletActivity wallet = Robo.openWallet();
        Robo.click(wallet, R.id.tv_edu_trans);
        TransferAccountsCnyActivity transfer = Robo.next(wallet, TransferAccountsCnyActivity.class);
        Robo.idleUntil(() -> Robo.text(transfer, R.id.tv_ava_cny).startsWith("可划转额度"));

        Robo.type(transfer, R.id.et_account, "13700000000");
        transfer.findViewById(R.id.et_money).requestFocus();
        // The unknown account is reported once focus moves away; the amount is still typed so the
        // sure button's own check is reached.
        toast("账号不存在");
        Robo.type(transfer, R.id.et_money, "100");
        Robo.click(transfer, R.id.btn_sure);

        // With no resolved payee, sure answers with the account field's hint as the toast, and the
        // quota balance stays at 1000.
        assertEquals(((TextView) transfer.findViewById(R.id.et_account)).getHint().toString(), ShadowToast.getTextOfLatestToast());
        assertAmount("1000", user.balanceAvl);
    }

    @Test
    public void aRetypedAccountThatIsNotFoundDoesNotPayTheEarlierPayee() {
        WalletActivity wallet = Robo.openWallet();
        Robo.click(wallet, R.id.tv_yue_tiqu);
        TransferAccountsCnyActivity transfer = Robo.next(wallet, TransferAccountsCnyActivity.class);
        Robo.type(transfer, R.id.et_account, "13900139000");
        transfer.findViewById(R.id.et_money).requestFocus();
        Robo.idleUntil(() -> "好友小李".equals(Robo.text(transfer, R.id.tv_nickname)));

        // The account is retyped to an unknown number, and focus moves into and out of the account
        // field to start a new lookup. The failed lookup must drop the earlier payee, so sure
        // again answers with the hint instead of paying.
        Robo.type(transfer, R.id.et_account, "13700000000");
        transfer.findViewById(R.id.et_account).requestFocus();
        transfer.findViewById(R.id.et_money).requestFocus();
        toast("账号不存在");
        Robo.type(transfer, R.id.et_money, "100");
        Robo.click(transfer, R.id.btn_sure);

        assertEquals(((TextView) transfer.findViewById(R.id.et_account)).getHint().toString(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void psrIsSentToAnAddressWithItsFee() {
        ScanEwmActivity scan = Robolectric.buildActivity(ScanEwmActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanEwmActivity.class)).setup().get();
        Robo.click(scan, R.id.btn_to_transfer_accounts);
        TransferAccountsActivity send = Robo.next(scan, TransferAccountsActivity.class);
        // Both the 0.5% fee and the available 500 PSR must be shown before the address and amount
        // are typed.
        Robo.idleUntil(() -> "手续费：0.500%".equals(Robo.text(send, R.id.tv_fee)));
        Robo.idleUntil(() -> "可用PSR：500.000000".equals(Robo.text(send, R.id.tv_ava_num)));

        Robo.type(send, R.id.et_wallet_address, "0x5aAeb6053F3E94C9b9A09f33669435E7Ef1BeAed");
        Robo.type(send, R.id.et_num, "100");
        Robo.click(send, R.id.btn_sure);
        Robo.payPassword("123456");

        toast("转账成功");
        assertTrue(send.isFinishing());
        // Sending 100 with a 0.5% fee costs 100 + 0.5 = 100.5, which leaves 500 - 100.5 = 399.5.
        assertAmount("399.5", user.ethBalanceAvl);
        // the screen shows what is left the next time (past the start guard's 500 ms)
        Robo.idleFor(600);
        Robo.click(scan, R.id.btn_to_transfer_accounts);
        TransferAccountsActivity again = Robo.next(scan, TransferAccountsActivity.class);
        Robo.idleUntil(() -> "可用PSR：399.500000".equals(Robo.text(again, R.id.tv_ava_num)));
    }

    @Test
    public void flashExchangePaysAPartNowAndListsTheRest() {
        user.storageStatus = 2; // SVIP: the wallet lets them exchange
        Robo.clearTapGuard();
        // setUp logged in before the status change, so the tap guard is cleared and the login is
        // repeated.
        Robo.logIn(PHONE, "123456");
        WalletActivity wallet = Robo.openWallet();
        Robo.click(wallet, R.id.tv_sd);
        FlashActivity flash = Robo.next(wallet, FlashActivity.class);
        Robo.idleUntil(() -> Robo.text(flash, R.id.tv_ava).startsWith("可闪兑数量500"));

        // The frozen balance is saved first so the amount held back can be checked as a
        // difference.
        BigDecimal frozen = user.ethBalanceFrozen;
        Robo.type(flash, R.id.et_num, "100");
        Robo.click(flash, R.id.tv_fast_sd);
        TextView tip = ShadowDialog.getLatestDialog().findViewById(R.id.tv_message);
        // Of the 100 exchanged, 25 is paid now and 75 is held, released as 3 payments of 25 every
        // 30 days. So the available PSR drops to 500 - 100 = 400 and the frozen balance rises by
        // 75.
        Robo.idleUntil(() -> tip.getText().toString().equals("本次闪兑100，立即到账25.000000，待领取75.000000，将分3次每30天发放25.000000"));
        Robo.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        Robo.payPassword("123456");

        toast("闪兑成功");
        assertAmount("400", user.ethBalanceAvl);
        assertAmount("75", user.ethBalanceFrozen.subtract(frozen));
        assertAmount("512.5", user.mgBalanceAvl);

        Robo.click(flash, R.id.ll_right);
        FlashRecordActivity done = Robo.next(flash, FlashRecordActivity.class);
        RecyclerView doneList = done.findViewById(R.id.rv);
        // The row is read only after the layout manager has laid it out, since one adapter item
        // does not mean its view exists yet.
        Robo.idleUntil(() -> rows(doneList) == 1 && doneList.getLayoutManager().findViewByPosition(0) != null);
        View row = doneList.getLayoutManager().findViewByPosition(0);
        assertEquals("已闪兑", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        // The done list shows the 25 paid now, and the waiting list opened from it holds the three
        // pending payments.
        assertEquals("25", ((TextView) row.findViewById(R.id.tv_num)).getText().toString());

        Robo.click(done, R.id.ll_right);
        FlashRecordWaitActivity waiting = Robo.next(done, FlashRecordWaitActivity.class);
        RecyclerView waitList = waiting.findViewById(R.id.rv);
        Robo.idleUntil(() -> rows(waitList) == 3);
    }

    @Test
    public void psrMovesToTheExchangeBalance() {
        StorageHzActivity hz = Robolectric.buildActivity(StorageHzActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StorageHzActivity.class)).setup().get();
        Robo.idleUntil(() -> Robo.text(hz, R.id.avl_hz_num).equals("可划转数量：500.000000"));
        // Tapping all copies the full 500.000000 into the amount field; the test then replaces it
        // with 100.
        Robo.click(hz, R.id.tv_hz_all);
        assertEquals("500.000000", Robo.text(hz, R.id.et_account));

        Robo.type(hz, R.id.et_account, "100");
        Robo.click(hz, R.id.btn_sure);
        Robo.payPassword("123456");

        toast("划转成功");
        assertTrue(hz.isFinishing());
        // Moving 100 leaves 500 - 100 = 400 PSR, and the exchange balance shows the 100 received.
        assertAmount("400", user.ethBalanceAvl);
        assertAmount("100", user.exBalanceAvl);
    }
}
