/*
 * Exercises the wallet's record and extra-service pages under Robolectric against the stub server:
 * VIP and quota bills, TZB, YST acceptor terms, evidence filing, the contract disclosure page and
 * the QR scanner. Tests seed bill rows through the stub state's change method or set user fields,
 * then log in and move from page to page by clicks. Robo.idleUntil waits for text and list rows
 * that load asynchronously. Results are checked on screen as toasts, dialogs and rows, and in the
 * stub's users, orders, acceptor terms and evidences. setUp does not log in, so each test seeds
 * its data first and then logs in as whichever user it needs.
 */
package com.tordefen.flowmall.wallet;

import static com.tordefen.flowmall.Robo.assertAmount;
import static com.tordefen.flowmall.Robo.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.Robo;
import com.tordefen.flowmall.activity.AountInfoActivity;
import com.tordefen.flowmall.activity.DsActivity;
import com.tordefen.flowmall.activity.EthScanActivity;
import com.tordefen.flowmall.activity.ScanEwmActivity;
import com.tordefen.flowmall.activity.StorageWalletActivity;
import com.tordefen.flowmall.activity.TransferAccountsActivity;
import com.tordefen.flowmall.activity.TzbActivity;
import com.tordefen.flowmall.activity.TzbRecordActivity;
import com.tordefen.flowmall.activity.VipAountInfoActivity;
import com.tordefen.flowmall.activity.VipBillActivity;
import com.tordefen.flowmall.activity.VipCenterActivity;
import com.tordefen.flowmall.activity.WalletActivity;
import com.tordefen.flowmall.activity.WebActivity;
import com.tordefen.flowmall.activity.YbqActivity;
import com.tordefen.flowmall.activity.YbqInfoActivity;
import com.tordefen.flowmall.activity.YbqRecordActivity;
import com.tordefen.flowmall.activity.YbqSuccessActivity;
import com.tordefen.flowmall.activity.YstActivity;
import com.tordefen.flowmall.stubserver.Funds;
import com.tordefen.flowmall.stubserver.StubServer;
import com.tordefen.flowmall.stubserver.User;
import com.tordefen.flowmall.stubserver.Wallet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;

/** Bills, VIP bills, consignment quota details; TZB, YST, evidence, disclosure; the scan. */
@RunWith(RobolectricTestRunner.class)
public class RecordTest {
    private static final String PHONE = "13800138000";
    /** 队员小王: TZB open, an acceptor whose term is over */
    private static final String HOLDER = "13700137000";
    private User me;

    @Before
    public void setUp() {
        StubServer.reset();
        me = StubServer.user(PHONE);
        Robo.clearTapGuard();
    }

    @Test
    public void vipBillsListTheQuotaAndTheBenefitBills() {
        // Two bill rows with distinct titles are seeded before login; the quota bill page must
        // list only the first and the benefit page only the second.
        StubServer.state().change(me, 9, new BigDecimal("50"), 40, "代售额度发放");
        StubServer.state().change(me, 10, new BigDecimal("3"), 41, "会员权益收益");
        Robo.logIn(PHONE, "123456");
        VipCenterActivity centre = open(VipCenterActivity.class);
        Robo.click(centre, R.id.tv_bill_mg);
        VipBillActivity quota = Robo.next(centre, VipBillActivity.class);
        assertEquals("代售额度账单", Robo.text(quota, R.id.tob_bar_title));
        RecyclerView rows = quota.findViewById(R.id.rv);
        Robo.idleUntil(() -> Robo.rows(rows, R.id.tv_title).equals(Collections.singletonList("代售额度发放")));

        // Idle time is advanced between the two clicks on the same centre page.
        Robo.idleFor(1000);
        Robo.click(centre, R.id.tv_bill_psr);
        VipBillActivity benefit = Robo.next(centre, VipBillActivity.class);
        RecyclerView benefitRows = benefit.findViewById(R.id.rv);
        Robo.idleUntil(() -> Robo.rows(benefitRows, R.id.tv_title).equals(Collections.singletonList("会员权益收益")));
        // The benefit amount of 3 is shown signed, as +3.
        assertEquals(Collections.singletonList("+3"), Robo.rows(benefitRows, R.id.tv_amount));
    }

    @Test
    public void consignmentQuotaDetailsListTheAgentsAndTheMembersFlows() {
        // Two agent rows (+200, then −50) and one member row are seeded. The agent list shows the
        // later row first, so its names read 代售 then 代理代售额度.
        StubServer.state().change(me, 8, new BigDecimal("200"), 42, "代理代售额度");
        StubServer.state().change(me, 8, new BigDecimal("-50"), 43, "代售");
        StubServer.state().change(me, 9, new BigDecimal("30"), 40, "会员代售额度");
        Robo.logIn(PHONE, "123456");
        DsActivity ds = open(DsActivity.class);
        Robo.click(ds, R.id.ll_right);
        AountInfoActivity agent = Robo.next(ds, AountInfoActivity.class);
        RecyclerView rows = agent.findViewById(R.id.rv);
        Robo.idleUntil(() -> Robo.rows(rows, R.id.tv_nickName).equals(Arrays.asList("代售", "代理代售额度")));

        // The member page lists only the member row, none of the agent rows.
        VipAountInfoActivity member = open(VipAountInfoActivity.class);
        RecyclerView memberRows = member.findViewById(R.id.rv);
        Robo.idleUntil(() -> Robo.rows(memberRows, R.id.tv_nickName).equals(Collections.singletonList("会员代售额度")));
    }

    @Test
    public void tzbOfAGoldMemberGoesToTheMgWallet() {
        // Set before login so the user counts as the gold member that the page's text and the
        // test's name require.
        me.storageStatus = 2;
        Robo.logIn(PHONE, "123456");
        // With the MG wallet app installed, opening TZB pays through it: the app receives an mgpay
        // URI carrying the new order's id, for an amount of 100.
        Robo.installMgWallet();
        WalletActivity wallet = Robo.openWallet();
        Robo.click(wallet, R.id.ll_tzb);
        TzbActivity tzb = Robo.next(wallet, TzbActivity.class);
        Robo.idleUntil(() -> Robo.text(tzb, R.id.tv_info).startsWith("通证宝为黄金会员专享权益"));
        Robo.click(tzb, R.id.tv_open_tzb);
        Intent pay = Robo.mgPay(tzb);
        Funds.Order order = StubServer.state().funds.orders.get(0);
        assertEquals("mgpay://bkcoin?orderId=" + order.id, pay.getDataString());
        assertAmount("100", order.amount);
    }

    @Test
    public void tzbIsRefusedToOthers() {
        Robo.logIn(PHONE, "123456");
        TzbActivity tzb = open(TzbActivity.class);
        Robo.click(tzb, R.id.tv_open_tzb);
        // A user without that status gets the no_svip dialog, and no order is created.
        assertEquals(tzb.getString(R.string.no_svip), Robo.text(ShadowDialog.getLatestDialog(), R.id.tv_message));
        assertTrue(StubServer.state().funds.orders.isEmpty());
    }

    @Test
    public void openTzbShowsItsRewards() {
        // HOLDER already has TZB open, so the wallet's TZB entry leads to the records page instead
        // of the page that opens it.
        Robo.logIn(HOLDER, "123456");
        WalletActivity wallet = Robo.openWallet();
        Robo.click(wallet, R.id.ll_tzb);
        TzbRecordActivity records = Robo.next(wallet, TzbRecordActivity.class);
        assertEquals("300", Robo.text(records, R.id.tv_passportDay));
        RecyclerView rows = records.findViewById(R.id.rv);
        // The reward rows are shown signed, +2 then +1.5.
        Robo.idleUntil(() -> Robo.rows(rows, R.id.tv_amount).equals(Arrays.asList("+2", "+1.5")));
    }

    @Test
    public void ystOpensWithThePayPasswordHoldingTheDeposit() {
        Robo.logIn(PHONE, "123456");
        WalletActivity wallet = Robo.openWallet();
        Robo.click(wallet, R.id.ll_yst);
        YstActivity yst = Robo.next(wallet, YstActivity.class);
        // Waits for the description to load before the open button is checked and clicked.
        Robo.idleUntil(() -> Robo.text(yst, R.id.tv_yst_des).startsWith("易闪通"));
        assertEquals(View.VISIBLE, yst.findViewById(R.id.tv_ktqy).getVisibility());
        Robo.click(yst, R.id.tv_ktqy);
        // Opening asks for the pay password. On success the offer layout is hidden, the countdown
        // starts just under 30 days, the user becomes an acceptor, and 100 MG is frozen as the
        // deposit.
        Robo.payPassword("123456");
        Robo.toast("开通成功");
        assertEquals(View.GONE, yst.findViewById(R.id.ll).getVisibility());
        Robo.idleUntil(() -> Robo.text(yst, R.id.tv_surplusDay).equals("29 天 23 时 59 分"));
        assertEquals(1, (int) me.isAcceptor);
        assertAmount("100", me.mgBalanceFrozen);
    }

    @Test
    public void ystRefusesAWrongPayPassword() {
        Robo.logIn(PHONE, "123456");
        YstActivity yst = open(YstActivity.class);
        Robo.click(yst, R.id.tv_ktqy);
        Robo.payPassword("654321");
        // After a wrong password the offer stays visible, and neither the acceptor status nor the
        // frozen MG changes.
        Robo.toast("支付密码错误");
        assertEquals(View.VISIBLE, yst.findViewById(R.id.ll).getVisibility());
        assertEquals(0, (int) me.isAcceptor);
        assertAmount("0", me.mgBalanceFrozen);
    }

    @Test
    public void anEndedYstTermIsUpgradedThenCancelled() {
        // Kept so the holder's balances can be read after the stub changes them.
        User holder = StubServer.user(HOLDER);
        Robo.logIn(HOLDER, "123456");
        YstActivity yst = open(YstActivity.class);
        // HOLDER's term is over, so the countdown reads zero once the profit of 8.5 has loaded.
        Robo.idleUntil(() -> Robo.text(yst, R.id.tv_psr_profit).equals("8.5"));
        assertEquals("0 天 0 时 0 分", Robo.text(yst, R.id.tv_surplusDay));
        Robo.click(yst, R.id.tv_sqsj);
        Dialog upgrade = ShadowDialog.getLatestDialog();
        assertEquals(yst.getString(R.string.sqsj_des), Robo.text(upgrade, R.id.tv_message));
        // Confirming the upgrade dialog leads to the pay password.
        Robo.click(upgrade.findViewById(R.id.tv_action));
        Robo.payPassword("123456");
        Robo.toast("升级成功");
        // After the upgrade, 300 MG is frozen and 300 is available, and the stored term's type is
        // 1.
        assertAmount("300", holder.mgBalanceFrozen);
        assertAmount("300", holder.mgBalanceAvl);
        Wallet.Acceptor term = StubServer.state().wallet.acceptors.get(holder.id);
        assertEquals(1, term.type);

        // A fresh YST page is opened for cancelling; confirming its dialog closes the page.
        YstActivity again = open(YstActivity.class);
        Robo.click(again, R.id.tv_sqqx);
        Robo.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_action));
        Robo.idleUntil(again::isFinishing);
        assertEquals("已取消易闪通", ShadowToast.getTextOfLatestToast());
        // Cancelling releases all the frozen MG into available (300 + 300 = 600), sets frozen back
        // to 0 and clears the acceptor status.
        assertAmount("0", holder.mgBalanceFrozen);
        assertAmount("600", holder.mgBalanceAvl);
        assertEquals(0, (int) holder.isAcceptor);
    }

    @Test
    public void evidenceIsAppliedWithTheSmsCodeAndItsCertificateSaved() {
        Robo.logIn(PHONE, "123456");
        WalletActivity wallet = Robo.openWallet();
        Robo.click(wallet, R.id.ll_ybq);
        YbqActivity intro = Robo.next(wallet, YbqActivity.class);
        Robo.click(intro, R.id.tv_apply_ybq);
        YbqInfoActivity info = Robo.next(intro, YbqInfoActivity.class);
        // The name and phone come from the logged-in user; the fee of 30 loads later.
        assertEquals("张三", Robo.text(info, R.id.tv_name));
        Robo.idleUntil(() -> Robo.text(info, R.id.tv_czfy).equals("30"));
        assertEquals(PHONE, Robo.text(info, R.id.tv_phone));
        // The captcha is passed first, then the code the stub last issued for this phone is typed
        // in.
        Robo.passCaptcha(info);
        Robo.type(info, R.id.tv_code, StubServer.lastCode(PHONE));
        Robo.click(info, R.id.tv_sure);
        // The pay-password dialog's keys are found by tag; the dialog must not be cancellable.
        Robo.idleUntil(() -> ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("pay_key_1") != null);
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
        Robo.payPassword("123456");
        Robo.idleUntil(info::isFinishing);
        // 1000 − 30 fee = 970, and the stored evidence carries the user's ID number.
        assertAmount("970", me.newBalanceAvl);
        Wallet.Evidence evidence = StubServer.state().wallet.evidences.get(0);
        assertEquals(me.idNumber, evidence.idNumber);

        // From the success page, the records list shows the filing as succeeded, and the row's
        // save button saves the certificate.
        YbqSuccessActivity done = Robo.next(info, YbqSuccessActivity.class);
        Robo.click(done, R.id.tv_record);
        YbqRecordActivity records = Robo.next(done, YbqRecordActivity.class);
        RecyclerView rows = records.findViewById(R.id.rv);
        Robo.idleUntil(() -> Robo.rows(rows, R.id.tv_state).equals(Collections.singletonList("存证成功")));
        Robo.click(rows.getChildAt(0).findViewById(R.id.tv_down2));
        Robo.toast("保存成功");
    }

    @Test
    public void evidenceWantsTheSmsCode() {
        Robo.logIn(PHONE, "123456");
        YbqInfoActivity info = open(YbqInfoActivity.class);
        // With no code typed, the page refuses locally; the wrong code is refused by the stub.
        // Neither step stores evidence or touches the balance of 1000.
        Robo.click(info, R.id.tv_sure);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        Robo.type(info, R.id.tv_code, "000000");
        Robo.click(info, R.id.tv_sure);
        Robo.toast("验证码错误");
        assertTrue(StubServer.state().wallet.evidences.isEmpty());
        assertAmount("1000", me.newBalanceAvl);
    }

    @Test
    public void disclosureListsTheContractAndOpensTheExplorer() {
        Robo.logIn(PHONE, "123456");
        EthScanActivity scan = open(EthScanActivity.class);
        // The contract address loads asynchronously, and the list then shows three values in
        // order.
        Robo.idleUntil(() -> Robo.text(scan, R.id.PSR_Contract_Address).equals("0x3b7c8e9d0a1f2b4c5d6e7f8091a2b3c4d5e6f708"));
        RecyclerView rows = scan.findViewById(R.id.rv);
        Robo.idleUntil(() -> Robo.rows(rows, R.id.tv_zeng).equals(Arrays.asList("12000", "9800", "15000")));
        // The button opens WebActivity, whose url extra is the explorer's token page for the same
        // contract address.
        Robo.click(scan, R.id.btn_sure);
        Intent web = shadowOf(scan).getNextStartedActivity();
        assertEquals(WebActivity.class, Robo.activityClass(web));
        assertEquals("https://etherscan.io/token/0x3b7c8e9d0a1f2b4c5d6e7f8091a2b3c4d5e6f708", web.getStringExtra("url"));
    }

    @Test
    public void scanFromTheStorageWalletTakesOnlyThePlatformsCodes() {
        // storageStatus 1 is set before the storage wallet opens, and camera and storage
        // permissions are granted up front.
        me.storageStatus = 1;
        Robo.logIn(PHONE, "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StorageWalletActivity storage = open(StorageWalletActivity.class);
        Robo.click(storage, R.id.ll_scan);
        ShadowActivity shadow = shadowOf(storage);
        // The scanner is started for a result after the click returns, so the test waits until the
        // start is recorded; its request code is 100.
        Robo.idleUntil(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(100, started.requestCode);
        // The scanner is built from that same intent, so it sees the extras the storage wallet
        // passed.
        ScanEwmActivity scan = Robolectric.buildActivity(ScanEwmActivity.class, started.intent).setup().get();

        // Toasts are reset so that the count below covers only these scans.
        ShadowToast.reset();
        scan.onScanQRCodeSuccess("ethereum:0x3b7c8e9d0a1f2b4c5d6e7f8091a2b3c4d5e6f708");
        // An ethereum payload with or without an address is accepted without a toast; any other
        // content gets the rejection toast.
        scan.onScanQRCodeSuccess("ethereum");
        assertEquals(0, ShadowToast.shownToastCount());
        scan.onScanQRCodeSuccess("https://example.com/other");
        assertEquals("非集客平台二维码，无法使用", ShadowToast.getTextOfLatestToast());
        // A camera error only shows a toast; the scanner stays open and can still go on to
        // transfers.
        scan.onScanQRCodeOpenCameraError();
        assertEquals("相机权限未打开", ShadowToast.getTextOfLatestToast());
        assertFalse(scan.isFinishing());
        Robo.click(scan, R.id.btn_to_transfer_accounts);
        assertEquals(TransferAccountsActivity.class, Robo.activityClass(shadowOf(scan).getNextStartedActivity()));
    }
}
