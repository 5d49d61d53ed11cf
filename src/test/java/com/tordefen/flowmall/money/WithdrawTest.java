/*
 * Drives the wallet's withdrawal screens in Robolectric against the in-process stub server, then
 * checks both the screens and the stub's state: balances, orders and cards. Each test starts from
 * setUp's reset stub, whose user has a bound MG address and a storage status of 1 and is logged in
 * before any screen opens. PSR and MG leave to that address with a fee, cash leaves to Alipay or
 * to a bank card, and bank cards are listed, unbound and added. Taps go through Robo, and its tap
 * guard is cleared wherever a second tap on the same entry soon follows the first.
 */
package com.tordefen.flowmall.money;

import static com.tordefen.flowmall.Robo.assertAmount;
import static com.tordefen.flowmall.Robo.toast;
import static com.tordefen.flowmall.Robo.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.Robo;
import com.tordefen.flowmall.activity.AddBankCardActivity;
import com.tordefen.flowmall.activity.BankCardListActivity;
import com.tordefen.flowmall.activity.MyWalletCashWithdrawal2Activity;
import com.tordefen.flowmall.activity.MyWalletCashWithdrawalActivity;
import com.tordefen.flowmall.activity.MyWalletMgOutActivity;
import com.tordefen.flowmall.activity.MyWalletPsrOutActivity;
import com.tordefen.flowmall.activity.WalletActivity;
import com.tordefen.flowmall.stubserver.Funds;
import com.tordefen.flowmall.stubserver.StubServer;
import com.tordefen.flowmall.stubserver.User;
import com.tordefen.flowmall.view.dialog.SuccessTip1Dialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;

/** Withdraw PSR and MG to the bound address, to Alipay and to a bank card; the bank cards. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    /**
     * The stub user's phone, used both to fetch the user from the stub and to log in.
     */
    private static final String PHONE = "13800138000";
    /**
     * Set as the user's MG wallet address in setUp; the PSR screen prefills it, and both PSR and
     * MG withdrawals are sent to it.
     */
    private static final String ADDRESS = "0x5aAeb6053F3E94C9b9A09f33669435E7Ef1BeAed";

    /**
     * The stub's user for PHONE, taken after the reset so tests can set and read its balances
     * directly.
     */
    private User user;

    @Before
    public void setUp() {
        // The reset must come first because it clears the stub state, so the user fetched and
        // edited next belongs to the fresh state.
        StubServer.reset();
        user = StubServer.user(PHONE);
        user.storageStatus = 1;
        user.mgWalletAddress = ADDRESS;
        // Clears the repeat-tap guard so the test's first tap is not dropped because of a tap from
        // an earlier test.
        Robo.clearTapGuard();
        Robo.logIn(PHONE, "123456");
    }

    /**
     * Adds a bank card owned by the stub user straight into the stub's funds, with a fresh id from
     * the stub state. Callers add it before opening the screen that should show it.
     */
    private Funds.Card card() {
        Funds.Card card = new Funds.Card();
        card.id = StubServer.state().nextId();
        card.userId = user.id;
        card.bankName = "工商银行";
        card.bankNumber = "6222021234567890123";
        card.bankAccountName = "张三";
        card.bankAddress = "北京朝阳支行";
        StubServer.state().funds.cards.add(card);
        return card;
    }

    @Test
    public void psrGoesToTheBoundAddressWithItsFeeAndIsListed() {
        WalletActivity wallet = Robo.openWallet();
        Robo.click(wallet, R.id.tv_psr_tiqu);
        MyWalletPsrOutActivity out = Robo.next(wallet, MyWalletPsrOutActivity.class);
        // Waiting on the amount hint makes sure the available PSR, 500 here, has arrived before
        // anything is typed.
        Robo.idleUntil(() -> ((TextView) out.findViewById(R.id.et_num)).getHint().toString().startsWith("可提取数量500"));
        assertEquals(ADDRESS, Robo.text(out, R.id.et_address));

        // With 100 typed, the fee shows as 1, so the balance falls by 101 once the pay password is
        // accepted: 500 − 101 = 399.
        Robo.type(out, R.id.et_num, "100");
        assertEquals("手续费  1", Robo.text(out, R.id.tv_wfee));
        Robo.click(out, R.id.btn_sure);
        Robo.payPassword("123456");

        toast("提取申请已提交");
        assertTrue(out.isFinishing());
        assertAmount("399", user.ethBalanceAvl);
        // Idles a second and clears the tap guard so the second tap on the same wallet entry is
        // not dropped as a repeat.
        Robo.idleFor(1000);
        Robo.clearTapGuard();
        Robo.click(wallet, R.id.tv_psr_tiqu);
        MyWalletPsrOutActivity again = Robo.next(wallet, MyWalletPsrOutActivity.class);
        // The reopened screen shows 399 available, and its record list then holds the single
        // withdrawal of −100 to the bound address.
        Robo.idleUntil(() -> ((TextView) again.findViewById(R.id.et_num)).getHint().toString().startsWith("可提取数量399"));
        RecyclerView rows = again.findViewById(R.id.rv);
        Robo.idleUntil(() -> rows.getAdapter().getItemCount() == 1);
        View row = rows.getLayoutManager().findViewByPosition(0);
        assertEquals("-100", ((TextView) row.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals(ADDRESS, ((TextView) row.findViewById(R.id.tv_address)).getText().toString());
    }

    @Test
    public void mgFeeIsCappedAndBothLeaveTheBalance() {
        WalletActivity wallet = Robo.openWallet();
        Robo.click(wallet, R.id.tv_mg_tiqu);
        MyWalletMgOutActivity out = Robo.next(wallet, MyWalletMgOutActivity.class);
        // the fee shows once getFee has answered
        Robo.idleUntil(() -> { Robo.type(out, R.id.et_num, "200"); return !Robo.text(out, R.id.tv_free).isEmpty(); });
        // For 200 MG the fee is 1, the same as for 100 PSR, and the confirm dialog shows the sum,
        // 201 MG.
        assertEquals("手续费  1", Robo.text(out, R.id.tv_free));
        Robo.click(out, R.id.btn_sure);
        ArrayList<View> total = new ArrayList<>();
        // Collects the latest dialog's views whose text contains "201 MG"; exactly one must match,
        // so the total is shown once.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(total, "201 MG", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, total.size());
        Robo.payPassword("123456");

        toast("提取申请已提交");
        assertTrue(out.isFinishing());
        // The 500 MG available, less 200 and the fee of 1, leaves 299, and the first order carries
        // the bound address as its destination.
        assertAmount("299", user.mgBalanceAvl);
        Funds.Order order = StubServer.state().funds.orders.get(0);
        assertEquals(ADDRESS, order.detail.get("toAddress"));
    }

    @Test
    public void withdrawRefusesBelowMinimumAboveAvailableAndWrongPassword() {
        WalletActivity wallet = Robo.openWallet();
        Robo.click(wallet, R.id.tv_psr_tiqu);
        MyWalletPsrOutActivity psr = Robo.next(wallet, MyWalletPsrOutActivity.class);
        // Both PSR refusals show at once on the tap: 5 is under the minimum and 600 is over the
        // 500 available.
        Robo.idleUntil(() -> ((TextView) psr.findViewById(R.id.et_num)).getHint().length() > 0);
        Robo.type(psr, R.id.et_num, "5");
        Robo.click(psr, R.id.btn_sure);
        assertEquals(psr.getString(R.string.input_psr_num_error), ShadowToast.getTextOfLatestToast());
        Robo.type(psr, R.id.et_num, "600");
        Robo.click(psr, R.id.btn_sure);
        assertEquals(psr.getString(R.string.input_psr_num_overstep), ShadowToast.getTextOfLatestToast());

        Robo.idleFor(1000);
        Robo.clearTapGuard();
        Robo.click(wallet, R.id.tv_mg_tiqu);
        MyWalletMgOutActivity mg = Robo.next(wallet, MyWalletMgOutActivity.class);
        // The MG screen is given half a second to load instead of a wait on a condition.
        Robo.idleFor(500);
        // 499.5 is within the 500 MG available, yet it is refused after the pay password with the
        // insufficient-balance toast. The same screen then takes 10 with a wrong password.
        Robo.type(mg, R.id.et_num, "499.5");
        Robo.click(mg, R.id.btn_sure);
        Robo.payPassword("123456");
        toast("余额不足");
        Robo.type(mg, R.id.et_num, "10");
        Robo.click(mg, R.id.btn_sure);
        Robo.payPassword("654321");
        toast("支付密码错误");

        // After all four refusals the MG screen stays open, both balances are still 500 and no
        // order exists.
        assertFalse(mg.isFinishing());
        assertAmount("500", user.mgBalanceAvl);
        assertAmount("500", user.ethBalanceAvl);
        assertTrue(StubServer.state().funds.orders.isEmpty());
    }

    @Test
    public void alipayWithdrawalAsksToBindFirstWhenAuthorizationIsCancelled() {
        MyWalletCashWithdrawalActivity cash = open(MyWalletCashWithdrawalActivity.class);
        // Waits for the loading dialog to close so the next tap reaches the screen.
        Robo.idleUntil(() -> !cash.pd.isShowing());
        // Tapping the account choice starts the Alipay authorization, which ends with the
        // authorization-failed toast and binds nothing.
        Robo.click(cash, R.id.tv_choose_cash_bank_card);
        toast("授权失败");

        Robo.type(cash, R.id.et_money, "100");
        Robo.click(cash, R.id.btn_sure);

        // With no bound account the submission is refused, nothing is stored for the user and the
        // balance stays at 1000.
        assertEquals("请先绑定支付宝账户", ShadowToast.getTextOfLatestToast());
        assertNull(StubServer.state().funds.alipay.get(user.id));
        assertAmount("1000", user.balanceAvl);
    }

    @Test
    public void cashGoesToTheChosenBankCard() {
        Funds.Card card = card();
        // The card was added before opening, so the spinner of cards becomes visible once the list
        // loads.
        MyWalletCashWithdrawal2Activity cash = open(MyWalletCashWithdrawal2Activity.class);
        Spinner cards = cash.findViewById(R.id.acp_bank);
        Robo.idleUntil(() -> cards.getVisibility() == View.VISIBLE);
        Robo.idleFor(100);

        // the hint shows once myInfo's balance has arrived
        Robo.idleUntil(() -> { Robo.type(cash, R.id.et_money, "2000"); return cash.findViewById(R.id.tv_insufficient_balance).getVisibility() == View.VISIBLE; });
        // 2000 is over the 1000 balance, which is what makes the hint show; the 100 typed next is
        // under it.
        assertEquals(View.VISIBLE, cash.findViewById(R.id.tv_insufficient_balance).getVisibility());
        Robo.type(cash, R.id.et_money, "100");
        Robo.click(cash, R.id.btn_sure);
        Robo.payPassword("123456");

        // Success shows as a dialog here, not a toast. After it is dismissed the screen is
        // finishing, the balance is 1000 − 100 = 900, and the order's account is the card's
        // number.
        Robo.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof SuccessTip1Dialog);
        assertEquals("提交成功", Robo.text(ShadowDialog.getLatestDialog(), R.id.tv_message));
        ShadowDialog.getLatestDialog().dismiss();
        Robo.idleFor(100);
        assertTrue(cash.isFinishing());
        assertAmount("900", user.balanceAvl);
        Funds.Order order = StubServer.state().funds.orders.get(0);
        assertEquals(card.bankNumber, order.detail.get("account"));
    }

    @Test
    public void cashWithdrawalWithoutACardAsksToBindOne() {
        MyWalletCashWithdrawal2Activity cash = open(MyWalletCashWithdrawal2Activity.class);
        // With no card in the stub, submitting is refused with the bind-card message, and the bind
        // entry starts AddBankCardActivity.
        Robo.idleUntil(() -> cash.findViewById(R.id.tv_bind_bank_card).getVisibility() == View.VISIBLE);
        Robo.type(cash, R.id.et_money, "100");
        Robo.click(cash, R.id.btn_sure);
        assertEquals(cash.getString(R.string.bind_bank_card), ShadowToast.getTextOfLatestToast());
        Robo.click(cash, R.id.tv_bind_bank_card);
        assertEquals(AddBankCardActivity.class.getName(), shadowOf(cash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cardIsListedAndUnbound() {
        card();
        BankCardListActivity list = open(BankCardListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv);
        // Waits until row 0 exists and holds a card number view.
        Robo.idleUntil(() -> rows.getLayoutManager().findViewByPosition(0) != null
                && rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_card_num) != null);
        View row = rows.getLayoutManager().findViewByPosition(0);
        // Only the last four digits of 6222021234567890123 are shown, after four masked groups.
        assertEquals("**** **** **** **** 0123", ((TextView) row.findViewById(R.id.tv_card_num)).getText().toString());

        Robo.click(row.findViewById(R.id.tv_unbind));
        // Unbinding takes two taps: the row's button opens a dialog, and that dialog's own button
        // confirms.
        Robo.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_unbind));

        toast("解绑成功");
        assertTrue(StubServer.state().funds.cards.isEmpty());
        // After unbinding, row 0 remains but has no card number view, since the stub no longer
        // holds the card.
        Robo.idleUntil(() -> rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_card_num) == null);
    }

    @Test
    public void cardIsAddedFromTheList() {
        BankCardListActivity list = open(BankCardListActivity.class);
        // Tapping tv_326 starts AddBankCardActivity, which Robo.next checks.
        Robo.click(list, R.id.tv_326);
        AddBankCardActivity add = Robo.next(list, AddBankCardActivity.class);
        Robo.type(add, R.id.et_bank_name, "建设银行");
        Robo.type(add, R.id.et_bank_num, "6217000011112222333");
        // The number field groups digits in fours as they are typed, but the stored card keeps the
        // 19 digits without spaces.
        assertEquals("6217 0000 1111 2222 333", Robo.text(add, R.id.et_bank_num));
        Robo.type(add, R.id.et_account_name, "张三");
        Robo.click(add, R.id.btn_sure);
        // The branch field is still empty, so the first confirm is refused with the empty-info
        // message.
        assertEquals(add.getString(R.string.empty_info), ShadowToast.getTextOfLatestToast());
        Robo.type(add, R.id.et_bank_add, "北京朝阳支行");
        Robo.click(add, R.id.btn_sure);

        toast("绑定成功");
        // The second confirm binds the card to the logged-in user and closes the screen.
        assertTrue(add.isFinishing());
        Funds.Card card = StubServer.state().funds.cards.get(0);
        assertEquals("6217000011112222333", card.bankNumber);
        assertEquals(user.id, card.userId);
    }
}
