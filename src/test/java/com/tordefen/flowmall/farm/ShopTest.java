/*
 * Checks buying from the farm shop against StubServer. buyDialog opens the farm, the shop and the
 * buy dialog of the first good, and pay types a quantity and taps the pay button. The test then
 * works the pay-password pad or the low-balance dialogs and checks the stub's stock, balance and
 * bills. Each test starts from the reset stub, where the user holds 500 of balance and one of seed
 * 101.
 */
package com.tordefen.flowmall.farm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordefen.flowmall.MainActivity;
import com.tordefen.flowmall.R;
import com.tordefen.flowmall.Robo;
import com.tordefen.flowmall.listener.OnMultiClickListener;
import com.tordefen.flowmall.stubserver.Farm;
import com.tordefen.flowmall.stubserver.StubServer;
import com.tordefen.flowmall.stubserver.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigDecimal;

/** The farm shop and the purchase rules: its quantity, the pay password, a balance too low. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    private static final String PHONE = "13800138000";
    /**
     * Fetched once in setUp. Tests change its balance directly and read it back after paying.
     */
    private User user;

    @Before
    public void setUp() {
        StubServer.reset();
        user = StubServer.user(PHONE);
    }

    private Farm farm() {
        return Farm.of(StubServer.state(), user);
    }

    /** Opens the shop from the farm and the buy dialog of the first seed (白菜种子, 2 MG). */
    private static Dialog buyDialog() {
        MainActivity main = Robo.openFarm();
        Robo.click(main, R.id.iv_shop);
        // The list fills after the shop's request answers. Four rows means all its goods are laid
        // out.
        Robo.runUntil(() -> Robo.window(R.id.rv_shop) != null && ((RecyclerView) Robo.window(R.id.rv_shop)).getChildCount() == 4);
        RecyclerView goods = (RecyclerView) Robo.window(R.id.rv_shop);
        assertEquals("白菜种子", ((TextView) goods.getChildAt(0).findViewById(R.id.tv_productName)).getText().toString());
        Robo.click(goods.getChildAt(0).findViewById(R.id.tv_buy));
        return ShadowDialog.getLatestDialog();
    }

    /** Types the quantity and taps the pay button (its guard against double taps is set back first). */
    private static void pay(Dialog buy, String quantity) {
        ((EditText) buy.findViewById(R.id.et_num)).setText(quantity);
        // OnMultiClickListener keeps its last tap time in a static field. Without this reset, a
        // second pay in the same test, or one soon after another test, would be ignored.
        ReflectionHelpers.setStaticField(OnMultiClickListener.class, "lastClickTime", 0L);
        Robo.click(buy.findViewById(R.id.tv_qzf));
    }

    @Test
    public void buySeedsWithThePayPassword() {
        Dialog buy = buyDialog();
        pay(buy, "3");
        // The total follows the typed quantity: 3 × 2 = 6.
        assertEquals("6", ((TextView) buy.findViewById(R.id.tv_price)).getText().toString());
        // The pay-password dialog opens over the buy dialog, and until it does the buy dialog is
        // still the latest.
        Robo.runUntil(() -> !buy.equals(ShadowDialog.getLatestDialog()));
        Robo.payPassword("123456");

        Robo.runUntil(() -> "购买成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!buy.isShowing());
        // Stock goes 1 + 3 = 4 and the balance 500 − 6 = 494, with one bill describing the shop
        // purchase.
        assertEquals(4, (int) farm().items.get("101"));
        assertEquals(0, new BigDecimal("494").compareTo(user.mgBalanceAvl));
        assertEquals("农场商店购买白菜种子", StubServer.state().bills.get(0).businessTypeDes);
    }

    @Test
    public void quantityRules() {
        Dialog buy = buyDialog();
        // An empty field and 0 both give the same minimum-quantity toast.
        pay(buy, "");
        assertEquals("购买数量最小为1", ShadowToast.getTextOfLatestToast());
        pay(buy, "0");
        assertEquals("购买数量最小为1", ShadowToast.getTextOfLatestToast());
        ((EditText) buy.findViewById(R.id.et_num)).setText("12345678");
        // The field keeps at most seven digits, so the eighth is dropped.
        assertEquals("1234567", ((EditText) buy.findViewById(R.id.et_num)).getText().toString());
        // A second later the buy dialog is still the latest, so the rejected taps opened no
        // password dialog.
        Robo.idleFor(1000);
        assertTrue(buy.equals(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void wrongPayPasswordBuysNothing() {
        Dialog buy = buyDialog();
        pay(buy, "1");
        Robo.runUntil(() -> !buy.equals(ShadowDialog.getLatestDialog()));
        Robo.payPassword("111111");

        Robo.runUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The wrong password keeps the buy dialog open and leaves stock at 1 and the balance at
        // 500.
        assertTrue(buy.isShowing());
        assertEquals(1, (int) farm().items.get("101"));
        assertEquals(0, new BigDecimal("500").compareTo(user.mgBalanceAvl));
    }

    @Test
    public void balanceTooLowOffersTopUpOrAlipayWhichAnswersUnpaid() {
        // A balance of 1 is below the 2 one seed costs, so paying opens the low-balance choice
        // instead of the password pad.
        user.mgBalanceAvl = new BigDecimal("1");
        Dialog buy = buyDialog();
        pay(buy, "1");
        Robo.runUntil(() -> Robo.window(R.id.tv_zfb) != null);
        // tv_sure on its own leads to the top-up amount screen, which is closed so the other route
        // can be tried.
        Robo.click(Robo.window(R.id.tv_sure));
        Robo.runUntil(() -> Robo.window(R.id.et_amount) != null);
        Robo.click(Robo.window(R.id.iv_close));

        pay(buy, "1");
        Robo.runUntil(() -> Robo.window(R.id.tv_zfb) != null);
        // Choosing tv_zfb and then confirming takes the Alipay route, which the stub answers as
        // unpaid.
        Robo.click(Robo.window(R.id.tv_zfb));
        Robo.click(Robo.window(R.id.tv_sure));
        Robo.runUntil(() -> "操作失败或取消".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing is bought: the buy dialog stays, stock stays at 1 and the balance stays at 1.
        assertTrue(buy.isShowing());
        assertEquals(1, (int) farm().items.get("101"));
        assertEquals(0, BigDecimal.ONE.compareTo(user.mgBalanceAvl));
    }
}
