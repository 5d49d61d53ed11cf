/*
 * Covers the main wallet pages under Robolectric against the stub server, with the user logged in
 * by setUp. The tests cover balances and bills, the address QR dialog and clipboard, the storage
 * wallet's prices, chart and calculator, the quota and MG pages, binding an MG wallet address,
 * buying quota, activation, and becoming an acceptor. Each test drives pages through the Robo
 * helpers, waits for asynchronous loads, then checks views, dialogs, toasts and the stub's User
 * fields. Flags such as storageStatus are set on the shared user before a page opens, because
 * pages read them when they load. openActivation is the one shared route, reaching activation
 * through the storage wallet's dialog.
 */
package com.tordefen.flowmall.wallet;

import static com.tordefen.flowmall.Robo.assertAmount;
import static com.tordefen.flowmall.Robo.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.tordefen.flowmall.R;
import com.tordefen.flowmall.Robo;
import com.tordefen.flowmall.activity.ActiveStorageWalletActivity;
import com.tordefen.flowmall.activity.BillActivity;
import com.tordefen.flowmall.activity.BindMgAddressActivity;
import com.tordefen.flowmall.activity.EduActivity;
import com.tordefen.flowmall.activity.EduFreezeActivity;
import com.tordefen.flowmall.activity.MyWalletActivity;
import com.tordefen.flowmall.activity.MyWalletMgDetailActivity;
import com.tordefen.flowmall.activity.PayInfoActivity;
import com.tordefen.flowmall.activity.SettingActivity;
import com.tordefen.flowmall.activity.StorageWalletActivity;
import com.tordefen.flowmall.activity.WalletActivity;
import com.tordefen.flowmall.stubserver.Funds;
import com.tordefen.flowmall.stubserver.StubServer;
import com.tordefen.flowmall.stubserver.User;
import com.tordefen.flowmall.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;

/** Balances, my address, the storage wallet, the quota and MG pages, the MG wallet address, activation, frozen amounts, acceptors. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private static final String PHONE = "13800138000";
    private User me;

    @Before
    public void setUp() {
        StubServer.reset();
        me = StubServer.user(PHONE);
        Robo.clearTapGuard();
        Robo.logIn(PHONE, "123456");
    }

    @Test
    public void walletShowsEveryBalanceTheAppsAndOpensTheBills() {
        WalletActivity wallet = Robo.openWallet();
        // The stub's 500 with 20 frozen, and 1000 each for quota and balance, each field with its
        // own decimal format.
        assertEquals("500.000000", Robo.text(wallet, R.id.tv_available_psr));
        assertEquals("冻结20", Robo.text(wallet, R.id.tv_freezing_psr));
        assertEquals("500.000000", Robo.text(wallet, R.id.tv_available_mg));
        assertEquals("1000.00", Robo.text(wallet, R.id.tv_available_ed));
        assertEquals("1000.00", Robo.text(wallet, R.id.tv_available_yue));
        RecyclerView apps = wallet.findViewById(R.id.rv);
        // The app list loads asynchronously, so the test only waits for it to have at least one
        // item.
        Robo.idleUntil(() -> apps.getAdapter().getItemCount() > 0);

        Robo.click(wallet, R.id.iv_psr_record);
        Intent bills = shadowOf(wallet).getNextStartedActivity();
        assertEquals(BillActivity.class, Robo.activityClass(bills));
        // The record icon opens the bills page with TYPE_PSR in the type extra.
        assertEquals(BillActivity.TYPE_PSR, bills.getIntExtra("type", -1));
    }

    @Test
    public void myAddressIsShownAsQrCodeAndCopied() {
        WalletActivity wallet = Robo.openWallet();
        Robo.click(wallet, R.id.iv_address);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(me.ethAddress, Robo.text(dialog, R.id.tv_wallet_address));
        ImageView qr = dialog.findViewById(R.id.iv_chain_ewm);
        // The QR code is drawn after the dialog shows, so the test waits for its drawable.
        Robo.idleUntil(() -> qr.getDrawable() != null);

        Robo.click(dialog.findViewById(R.id.tv_copy));
        ClipboardManager clip = (ClipboardManager) wallet.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the exact address on the system clipboard and shows the copy_success toast.
        assertEquals(me.ethAddress, clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(wallet.getString(R.string.copy_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storageWalletDrawsTheTrendSwitchesTheRiseAndCalculates() {
        me.storageStatus = 1;
        StorageWalletActivity storage = open(StorageWalletActivity.class);
        // The prices load asynchronously. The increase is (1.25 − 1.20) / 1.20 = 4.1667%, shown as
        // 4.17%.
        Robo.idleUntil(() -> Robo.text(storage, R.id.tv_real_time_unit_price).equals("1.25"));
        assertEquals("1.20", Robo.text(storage, R.id.tv_yesterday_unit_price));
        assertEquals("4.17%", Robo.text(storage, R.id.tv_increase));
        assertEquals("520.000000", Robo.text(storage, R.id.tv_all_num));
        assertEquals("2.46%", Robo.text(storage, R.id.tv_ljzfb));
        // The trend chart holds 31 points.
        assertEquals(31, ((LineChart) storage.findViewById(R.id.lineChart)).getData().getDataSet().getValues().size());
        // Switching changes the label to yzfb and the rise shown from 2.46% to 22.55%.
        Robo.click(storage, R.id.tv_switch);
        assertEquals(storage.getString(R.string.yzfb), Robo.text(storage, R.id.tv_switch));
        assertEquals("22.55%", Robo.text(storage, R.id.tv_ljzfb));

        Robo.click(storage, R.id.tv_calculator);
        Dialog calculator = ShadowDialog.getLatestDialog();
        // The calculator starts from the real-time price of 1.25.
        assertEquals("1.25", Robo.text(calculator, R.id.tv_ssjg));
        Robo.type(calculator, R.id.et_ygts, "2");
        // Typing 2 and 1 gives 1.275125, which matches 1.25 × 1.01 × 1.01.
        Robo.type(calculator, R.id.et_mtzfb, "1");
        Robo.click(calculator.findViewById(R.id.tv_calculat));
        assertEquals("1.275125", Robo.text(ShadowDialog.getLatestDialog(), R.id.tv_ygjg));
    }

    @Test
    public void quotaPageShowsItsTipAndOpensTheFrozenQuota() {
        MyWalletActivity pages = open(MyWalletActivity.class);
        Robo.idleUntil(() -> Robo.text(pages, R.id.tv_balance).equals("1000.00"));
        // the tip is empty until getExplains answers
        Robo.idleUntil(() -> { Robo.click(pages, R.id.tv_jh_edu_tip); return !"".equals(ShadowToast.getTextOfLatestToast()); });
        // The tip is shown as the raw HTML string from the stub.
        assertEquals("<p>额度说明：购买额度后可用于仓储市场交易，额度不可提现。</p>", ShadowToast.getTextOfLatestToast());

        // Tapping TZB as a non-member and confirming its dialog gives the no_svip toast.
        Robo.click(pages, R.id.rl_tzb);
        Robo.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertEquals(pages.getString(R.string.no_svip), ShadowToast.getTextOfLatestToast());

        // The frozen-quota entry opens EduFreezeActivity with type 1.
        Robo.click(pages, R.id.ll_djed);
        Intent frozen = shadowOf(pages).getNextStartedActivity();
        assertEquals(EduFreezeActivity.class, Robo.activityClass(frozen));
        assertEquals(1, frozen.getIntExtra("type", -1));
    }

    @Test
    public void mgPageListsTheBillsAndAFlashRowShowsItsOrder() {
        // A flash exchange is seeded in two parts: a +12.5 bill row made through change, and a
        // Flash record that reuses that row's id, which links the two.
        Funds.Flash flash = new Funds.Flash();
        flash.id = StubServer.state().change(me, 2, new BigDecimal("12.5"), 8, "闪兑收入").id;
        flash.userId = me.id;
        flash.amount = "25";
        flash.acceptMgAmount = "12.5";
        flash.psrStartPrice = flash.psrEndPrice = new BigDecimal("1.25");
        flash.updateDate = "2026-01-08 10:00:00";
        StubServer.state().funds.flashes.add(flash);

        // Opened with the type extra 1, the page shows MG: 500 + 12.5 = 512.500000.
        MyWalletActivity pages = Robolectric.buildActivity(MyWalletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class).putExtra("type", 1)).setup().get();
        RecyclerView rows = pages.findViewById(R.id.rv);
        Robo.idleUntil(() -> Robo.text(pages, R.id.tv_mg_num).equals("512.500000"));
        Robo.idleUntil(() -> Robo.rows(rows, R.id.tv_amount).equals(Collections.singletonList("+12.5")));
        Robo.click(rows.getChildAt(0));
        // Waits for the flash detail dialog itself, not just any dialog.
        Robo.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_sd_time) != null);
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("闪兑", Robo.text(detail, R.id.tv_title));
        assertEquals("+12.5", Robo.text(detail, R.id.tv_mg_num));
        assertEquals("25", Robo.text(detail, R.id.tv_num));
        // The dialog shows the Flash record's amounts and update time.
        assertEquals("2026-01-08 10:00:00", Robo.text(detail, R.id.tv_sd_time));
    }

    @Test
    public void mgWalletAddressIsBoundAndStored() {
        SettingActivity setting = open(SettingActivity.class);
        Robo.click(setting, R.id.tv_mg_address);
        BindMgAddressActivity bind = Robo.next(setting, BindMgAddressActivity.class);
        // The bind button stays disabled until an address is typed.
        assertTrue(!bind.findViewById(R.id.btn_bind).isEnabled());
        Robo.type(bind, R.id.et_address, "0xabc0000000000000000000000000000000000001");
        Robo.click(bind, R.id.btn_bind);
        Robo.idleUntil(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0xabc0000000000000000000000000000000000001", me.mgWalletAddress);
        // The address is also written into the cached user JSON under the SpUtils key "user".
        assertTrue(SpUtils.getString("user").contains("\"mgWalletAddress\":\"0xabc0000000000000000000000000000000000001\""));
    }

    @Test
    public void aQuotaTypedOnTheQuotaScreenIsTheAmountToPay() {
        EduActivity edu = open(EduActivity.class);
        Robo.type(edu, R.id.et_money, "5000");
        Robo.click(edu, R.id.btn_sure);
        // The quota typed, 5000, is carried over as the amount to pay.
        assertEquals("应支付 ￥5000", Robo.text(Robo.next(edu, PayInfoActivity.class), R.id.tv_amount));
    }

    /** Opens activation as a non-member is sent there: my address on the storage wallet, then the dialog's "activate". */
    private ActiveStorageWalletActivity openActivation() {
        StorageWalletActivity storage = open(StorageWalletActivity.class);
        Robo.click(storage, R.id.ll_my_blockchain_address);
        Robo.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        ActiveStorageWalletActivity active = Robo.next(storage, ActiveStorageWalletActivity.class);
        // pd is the activation page's progress dialog; once it is hidden, the page's data has
        // loaded.
        Robo.idleUntil(() -> !active.pd.isShowing());
        return active;
    }

    @Test
    public void activationByBalanceMakesAMemberAndByMgGoesToTheMgWallet() {
        ActiveStorageWalletActivity active = openActivation();
        // The agreement has to be accepted before any activation button works.
        Robo.agree(active);
        Robo.click(active, R.id.tv_cny_active);
        Robo.payPassword("123456");
        Robo.idleUntil(active::isFinishing);
        assertEquals("激活成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, (int) me.storageStatus);
        // Activation by balance takes 1000 − 602 = 398 from the balance and sets storageStatus to
        // 1.
        assertAmount("602", me.newBalanceAvl);

        // Set back to 0 so activation opens again, and the MG wallet app is installed so the MG
        // option pays through it, for an order of 159.2.
        me.storageStatus = 0;
        Robo.installMgWallet();
        ActiveStorageWalletActivity byMg = openActivation();
        Robo.agree(byMg);
        Robo.click(byMg, R.id.tv_active_mg);
        Intent pay = Robo.mgPay(byMg);
        Funds.Order order = StubServer.state().funds.orders.get(0);
        assertEquals("mgpay://bkcoin?orderId=" + order.id, pay.getDataString());
        assertAmount("159.2", order.amount);
    }

    @Test
    public void activationWantsTheAgreementAndTheBalance() {
        ActiveStorageWalletActivity active = openActivation();
        // Without the agreement, the read_agreement toast is shown and nothing else happens.
        Robo.click(active, R.id.tv_active_usdt);
        assertEquals(active.getString(R.string.read_agreement), ShadowToast.getTextOfLatestToast());
        Robo.agree(active);
        // A USDT balance of 59 is refused after the password; the status stays 0 and the balance
        // stays 59.
        me.usdtBalanceAvl = new BigDecimal("59");
        Robo.click(active, R.id.tv_active_usdt);
        Robo.payPassword("123456");
        Robo.toast("余额不足");
        assertEquals(0, (int) me.storageStatus);
        assertAmount("59", me.usdtBalanceAvl);
    }

    @Test
    public void becomingAnAcceptorHoldsTheDepositWhichTheFrozenMgListShows() {
        MyWalletMgDetailActivity mg = open(MyWalletMgDetailActivity.class);
        // The apply button appears only after the page loads.
        Robo.idleUntil(() -> mg.findViewById(R.id.btn_cds).getVisibility() == View.VISIBLE);
        Robo.click(mg, R.id.btn_cds);
        Robo.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_active));
        Robo.idleUntil(() -> mg.findViewById(R.id.ll_cds).getVisibility() == View.VISIBLE);
        assertEquals("申请成功，您已成为承兑商", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, mg.findViewById(R.id.btn_cds).getVisibility());
        assertEquals(1, (int) me.isAcceptor);
        // 500 − 100 = 400 MG available, with 100 frozen as the deposit.
        assertAmount("400", me.mgBalanceAvl);
        assertAmount("100", me.mgBalanceFrozen);

        MyWalletActivity pages = Robolectric.buildActivity(MyWalletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class).putExtra("type", 1)).setup().get();
        // The MG page shows 100 frozen, and its entry opens the frozen MG records, which list the
        // deposit as +100.
        Robo.idleUntil(() -> Robo.text(pages, R.id.tv_freezing_mg).equals("100"));
        Robo.click(pages, R.id.ll_freezing_mg);
        EduFreezeActivity frozen = Robo.next(pages, EduFreezeActivity.class);
        assertEquals("冻结MG记录", Robo.text(frozen, R.id.top_bar_title));
        RecyclerView rows = frozen.findViewById(R.id.rv);
        Robo.idleUntil(() -> Robo.rows(rows, R.id.tv_amount).equals(Collections.singletonList("+100")));
        assertEquals(Arrays.asList("承兑商保证金"), Robo.rows(rows, R.id.tv_title));
    }
}
