/*
 * Robolectric tests for topping up the wallet and buying quota against a stub server that is reset
 * before each test. Each test drives a screen and answers its amount dialog, picture picker or
 * payment step. It then checks the toast, the last order the stub server recorded and any balances
 * that must not change while an order is unpaid. Every order these tests create is asserted to
 * stay at status 0: the MG wallet app is missing or only its deep link is captured, the bank
 * transfer waits for review, and Alipay reports failure.
 */
package com.tordefen.flowmall.money;

import static com.tordefen.flowmall.Robo.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.ImageDecoder;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tordefen.flowmall.R;
import com.tordefen.flowmall.FileImageDecoder;
import com.tordefen.flowmall.Robo;
import com.tordefen.flowmall.activity.EduBuyActivity;
import com.tordefen.flowmall.activity.MyWalletActivity;
import com.tordefen.flowmall.activity.PayInfoActivity2;
import com.tordefen.flowmall.activity.RechargeActivity;
import com.tordefen.flowmall.activity.RechargeFirstActivity;
import com.tordefen.flowmall.activity.RemittanceActivity1;
import com.tordefen.flowmall.activity.WalletActivity;
import com.tordefen.flowmall.stubserver.Funds;
import com.tordefen.flowmall.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

/** Recharge through the MG wallet app, by bank transfer and by Alipay; buying quota. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FileImageDecoder.class)
public class RechargeTest {
    /**
     * The same account is logged in for every test and is the key used to read its balances from
     * the stub server.
     */
    private static final String PHONE = "13800138000";

    @Before
    public void setUp() {
        StubServer.reset();
        // The storage status is set before the login below, so the session is created after the
        // change.
        StubServer.user(PHONE).storageStatus = 1;
        Robo.clearTapGuard();
        Robo.logIn(PHONE, "123456");
    }

    private static Funds.Order lastOrder() {
        // The newest order is the last element; with no recorded order this throws an index error,
        // so tests call it only after an action that should have placed one.
        List<Funds.Order> orders = StubServer.state().funds.orders;
        return orders.get(orders.size() - 1);
    }

    /**
     * Amounts are compared with compareTo because BigDecimal.equals also compares scale, so "20"
     * would not equal a stored 20.00.
     */
    private static void assertPending(String kind, String amount, Funds.Order o) {
        assertEquals(kind, o.kind);
        assertEquals(0, new BigDecimal(amount).compareTo(o.amount));
        assertEquals(0, o.status);
    }

    private static void enterInDialog(String amount) {
        // Works on whichever dialog was shown last, so it must follow right after the tap that
        // opened the amount dialog; it types the amount and presses sure.
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.et_num)).setText(amount);
        Robo.click(d.findViewById(R.id.tv_sure));
    }

    @Test
    public void psrRechargeOrderOpensTheMgWalletApp() {
        // With the MG wallet app installed, the created order is handed to that app through a deep
        // link instead of a toast.
        Robo.installMgWallet();
        WalletActivity wallet = Robo.openWallet();

        Robo.click(wallet, R.id.tv_psr_recharge);
        enterInDialog("20");

        // A one-element array holds the started intent because the lambda can only capture
        // effectively final variables; the wait ends once some activity has been started.
        Intent[] pay = new Intent[1];
        Robo.idleUntil(() -> (pay[0] = shadowOf(wallet).getNextStartedActivity()) != null);
        Funds.Order order = lastOrder();
        assertPending("psrRecharge", "20", order);
        // The deep link carries the new order's id, and the PSR balance stays at 500 because
        // nothing has been paid.
        assertEquals("mgpay://bkcoin?orderId=" + order.id, pay[0].getDataString());
        assertEquals(0, new BigDecimal("500").compareTo(StubServer.user(PHONE).ethBalanceAvl));
    }

    @Test
    public void mgRechargeWithoutTheMgWalletAppSaysToInstallIt() {
        WalletActivity wallet = Robo.openWallet();

        Robo.click(wallet, R.id.tv_mg_recharge);
        enterInDialog("30");

        // Without the app, the screen shows the no_walletgold message, yet the order for 30 is
        // still recorded as pending.
        toast(wallet.getString(R.string.no_walletgold));
        assertPending("mgRecharge", "30", lastOrder());
    }

    @Test
    public void bankTransferIsSentWithItsProofForReview() throws IOException {
        WalletActivity wallet = Robo.openWallet();
        Robo.click(wallet, R.id.tv_yue_recharge);
        RechargeFirstActivity first = Robo.next(wallet, RechargeFirstActivity.class);
        // An amount of 600 is above the 500 minimum checked in the deposit-rules test, so the
        // first step moves on to the payment details.
        Robo.type(first, R.id.et_money, "600");
        Robo.click(first, R.id.btn_sure);

        PayInfoActivity2 info = Robo.next(first, PayInfoActivity2.class);
        // The receiving account details load after the screen opens; the test waits for the
        // account number before checking the account name and single-payment limit.
        Robo.idleUntil(() -> "6222020200112233445".equals(Robo.text(info, R.id.tv_account_num)));
        assertEquals("流量商城科技有限公司", Robo.text(info, R.id.tv_account_name));
        assertEquals("单笔限额：50000", Robo.text(info, R.id.tv_quo));
        // The tap guard is cleared just before this commit, so the tap comes right after those on
        // the earlier screens.
        Robo.clearTapGuard();
        Robo.click(info, R.id.btn_commit);

        RemittanceActivity1 remit = Robo.next(info, RemittanceActivity1.class);
        // The transfer sample dialog is opened and dismissed before the form is filled, so the
        // sure button pressed belongs to that dialog.
        Robo.click(remit, R.id.tv_trans_demo);
        Robo.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        fill(remit, "600");
        pickProof(remit);
        Robo.click(remit, R.id.btn_commit);

        toast("提交成功，请等待审核");
        assertTrue(remit.isFinishing());
        Funds.Order order = lastOrder();
        assertPending("remittance", "600", order);
        assertEquals("张三", order.detail.get("name"));
        assertEquals("6217000011112222", order.detail.get("account"));
        // materialScience only has to be non-empty, so the test does not fix how the proof picture
        // is stored in the order.
        assertTrue(order.detail.get("materialScience").length() > 0);
    }

    private static void fill(Activity remit, String amount) {
        // Fills the four text fields with fixed values; only the amount differs between callers,
        // where 600 passes the minimum and 100 fails it.
        Robo.type(remit, R.id.et_name, "张三");
        Robo.type(remit, R.id.et_amount, amount);
        Robo.type(remit, R.id.et_bank, "建设银行");
        Robo.type(remit, R.id.et_account, "6217000011112222");
    }

    /** The gallery (a device picker) answers with one picture. */
    private static void pickProof(Activity remit) throws IOException {
        Robo.click(remit, R.id.iv_business_top);
        // The intent started for the gallery is kept because the result must be delivered against
        // that same request.
        Intent picker = shadowOf(remit).getNextStartedActivity();
        // A real 20 by 20 PNG is written to a temp file and set as the LocalMedia's compressed
        // path, so the screen receives a path to a file that exists.
        File png = File.createTempFile("proof", ".png");
        ImageIO.write(new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB), "png", png);
        LocalMedia media = new LocalMedia();
        media.setCompressPath(png.getPath());
        shadowOf(remit).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    @Test
    public void depositRulesMinimumAndMissingFields() throws IOException {
        WalletActivity wallet = Robo.openWallet();
        Robo.click(wallet, R.id.tv_yue_recharge);
        RechargeFirstActivity first = Robo.next(wallet, RechargeFirstActivity.class);
        // 499.99 is just below the 500 minimum, so the first step rejects it with a toast.
        Robo.type(first, R.id.et_money, "499.99");
        Robo.click(first, R.id.btn_sure);
        assertEquals("最低购买金额500元", ShadowToast.getTextOfLatestToast());

        // The remittance screen is built directly with type 1, so its own minimum check is tested
        // apart from the first step's.
        RemittanceActivity1 remit = Robolectric.buildActivity(RemittanceActivity1.class,
                new Intent(first, RemittanceActivity1.class).putExtra("type", 1)).setup().get();
        fill(remit, "100");
        // With all four text fields filled but no proof picture yet, the commit is refused with
        // empty_info.
        Robo.click(remit, R.id.btn_commit);
        assertEquals(remit.getString(R.string.empty_info), ShadowToast.getTextOfLatestToast());
        pickProof(remit);
        Robo.click(remit, R.id.btn_commit);
        // Once the proof is added, 100 fails the same 500 minimum, and no order of any kind
        // reaches the stub server.
        toast("最低购买金额500元");
        assertTrue(StubServer.state().funds.orders.isEmpty());
    }

    @Test
    public void alipayRechargeIsNotPaidAndSaysSo() {
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class)).setup().get();
        // The hint that names the minimum is loaded before typing; 50 is below 100 and is rejected
        // with the same text.
        Robo.idleUntil(() -> "最低充值100".equals(((TextView) recharge.findViewById(R.id.et_money)).getHint().toString()));
        Robo.type(recharge, R.id.et_money, "50");
        Robo.click(recharge, R.id.btn_sure);
        assertEquals("最低充值100", ShadowToast.getTextOfLatestToast());

        Robo.type(recharge, R.id.et_money, "200");
        Robo.click(recharge, R.id.btn_sure);

        // The failure toast carries code 6001; the order for 200 stays pending and the balance
        // remains 1000.
        toast("充值失败6001");
        assertPending("alipayRecharge", "200", lastOrder());
        assertEquals(0, new BigDecimal("1000").compareTo(StubServer.user(PHONE).newBalanceAvl));
    }

    @Test
    public void quotaPurchaseAtTheMgPriceGoesToTheMgWalletApp() {
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class)).setup().get();
        // The balance text becoming non-empty marks the wallet as loaded before the recharge
        // button is tapped.
        Robo.idleUntil(() -> !Robo.text(wallet, R.id.tv_balance).isEmpty());
        Robo.clearTapGuard();
        Robo.click(wallet, R.id.btn_recharge);
        EduBuyActivity buy = Robo.next(wallet, EduBuyActivity.class);
        Robo.type(buy, R.id.et_money, "100");
        Robo.click(buy, R.id.btn_sure);

        Dialog price = ShadowDialog.getLatestDialog();
        // 100 of quota at an MG price of 2.50 costs 100 / 2.50 = 40 MG, which is shown with six
        // decimals as 40.000000 and stored the same way in the order detail.
        Robo.idleUntil(() -> "2.50".equals(((TextView) price.findViewById(R.id.tv_mg_price)).getText().toString()));
        assertEquals("40.000000", ((TextView) price.findViewById(R.id.tv_mg_num)).getText().toString());
        Robo.click(price.findViewById(R.id.tv_immediate_pay));

        // Paying needs the MG wallet app, which is not installed in this test, so the order for
        // 100 stays pending.
        toast(buy.getString(R.string.no_walletgold));
        Funds.Order order = lastOrder();
        assertPending("creditBuy", "100", order);
        assertEquals("40.000000", order.detail.get("mg"));
    }

    @Test
    public void quotaActivationOrdersItsAmountForTheMgWalletApp() {
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class)).setup().get();
        Robo.idleUntil(() -> !Robo.text(wallet, R.id.tv_balance).isEmpty());
        Robo.clearTapGuard();
        Robo.click(wallet, R.id.iv_3q);
        Dialog active = ShadowDialog.getLatestDialog();
        assertEquals("激活3000额度奖励", ((TextView) active.findViewById(R.id.tv_title)).getText().toString());
        Robo.click(active.findViewById(R.id.tv_active));

        Dialog price = ShadowDialog.getLatestDialog();
        // The price dialog asks 1200.000000 MG for the 3000 quota, the same ratio as 3000 / 2.50 =
        // 1200 at the price in the purchase test.
        Robo.idleUntil(() -> "1200.000000".equals(((TextView) price.findViewById(R.id.tv_mg_num)).getText().toString()));
        Robo.click(price.findViewById(R.id.tv_immediate_pay));

        toast(wallet.getString(R.string.no_walletgold));
        // The order records the 3000 of quota being activated, not the 1200 MG price.
        assertPending("creditActive", "3000", lastOrder());
    }
}
