/*
 * Drives the native address list and editor under Robolectric against a stub server that each test
 * resets and logs into as PHONE. Each test builds the list, captures the intent it starts for
 * result, and builds the editor from that intent. The test then hands RESULT_OK back to the list
 * to make it reload, so the two screens run side by side and not through a real activity stack.
 * Assertions check both the screens and the addresses the stub server holds for that user. A
 * change to how the editor saves or deletes therefore shows up in one place or the other.
 */
package com.tordefen.flowmall.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.Robo;
import com.tordefen.flowmall.activity.EditAddressActivity;
import com.tordefen.flowmall.activity.MyAddressListActivity;
import com.tordefen.flowmall.bean.AddressBean;
import com.tordefen.flowmall.stubserver.Address;
import com.tordefen.flowmall.stubserver.StubServer;
import com.tordefen.flowmall.stubserver.User;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The native address list and editor (region picker, save, default, delete). */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    /**
     * The logged-in phone. StubServer.user looks addresses up by it, so it must match the login in
     * setUp.
     */
    private static final String PHONE = "13800138000";

    @Before
    public void setUp() {
        // Reset first so that addresses left by an earlier test don't upset this test's counts.
        StubServer.reset();
        Robo.logIn(PHONE, "123456");
    }

    @Test
    public void addDefaultAddressThenChooseItFromTheList() {
        MyAddressListActivity list = Robolectric.buildActivity(MyAddressListActivity.class).setup().get();
        Robo.idleUntil(() -> list.findViewById(R.id.btn_add) != null);
        Robo.click(list, R.id.btn_add);
        // The editor is started for result. The same intent is used to build the editor and,
        // later, to hand the result back to the list.
        Intent next = shadowOf(list).getNextStartedActivityForResult().intent;

        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class, next).setup().get();
        Robo.type(edit, R.id.tv_consignee_name, "李四");
        Robo.type(edit, R.id.tv_consignee_phone, "13700137000");
        Robo.type(edit, R.id.et_detail_address, "长安街1号");
        ((SwitchCompat) edit.findViewById(R.id.sc)).setChecked(true);
        // the picker opens once assets/area.json is read; before that the tap only asks to wait
        Robo.idleUntil(() -> {
            // The tap repeats on each poll until a dialog is showing, so the latest dialog
            // afterwards is the region picker.
            Robo.click(edit, R.id.tv_p_c_d);
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        // Submitting without scrolling keeps the picker's first choice. The three region names
        // then show joined with no separator in tv_p_c_d.
        Robo.click(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("picker_submit"));
        assertEquals("北京市北京市东城区", Robo.text(edit, R.id.tv_p_c_d));
        Robo.click(edit, R.id.btn_sure);
        // Saving goes through the stub server, so the test waits for the editor to finish instead
        // of asserting right after the tap.
        Robo.idleUntil(edit::isFinishing);

        // The stored record has the picked district's code, and isDefault is 1 because the switch
        // was checked.
        Address saved = StubServer.user(PHONE).addresses.get(0);
        assertEquals("李四", saved.userName);
        assertEquals("110101", saved.districtCode);
        assertEquals(1, saved.isDefault);

        // RESULT_OK on the same intent, with no data, is what makes the list load again.
        shadowOf(list).receiveResult(next, Activity.RESULT_OK, null);
        Robo.idleUntil(() -> list.findViewById(R.id.tv_name) != null);
        // The row's address is the region text followed directly by the detail address.
        assertEquals("北京市北京市东城区长安街1号", Robo.text(list, R.id.tv_address));
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_default).getVisibility());
        // The row is tapped through tv_name's parent view. The list then finishes and returns the
        // chosen AddressBean under the "add" extra, whose id must match the saved record.
        Robo.click((View) list.findViewById(R.id.tv_name).getParent());
        assertTrue(list.isFinishing());
        AddressBean chosen = (AddressBean) shadowOf(list).getResultIntent().getSerializableExtra("add");
        assertEquals(saved.id, chosen.getId());
    }

    @Test
    public void aReturnFromTheEditorAfterASecondPageReloadsTheFirst() {
        User u = StubServer.user(PHONE);
        // Twelve addresses fill two pages: the first load shows ten and a load-more adds the other
        // two.
        for (int i = 0; i < 12; i++) {
            Address a = new Address();
            a.id = String.valueOf(9100 + i);
            a.userName = "收件人" + i;
            a.mobile = "13700137000";
            u.addresses.add(a);
        }
        MyAddressListActivity list = Robolectric.buildActivity(MyAddressListActivity.class).setup().get();
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.rv)).getAdapter();
        Robo.idleUntil(() -> rows.getData().size() == 10);
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        // The listener is read from the layout's private field by reflection and called directly.
        ReflectionHelpers.<OnLoadMoreListener>getField(refresh, "mLoadMoreListener").onLoadMore(refresh); // as a pull at the list's end does
        Robo.idleUntil(() -> rows.getData().size() == 12);

        // With twelve rows shown, an OK result from the editor must bring the list back to ten
        // rows, the first page, and not keep or append to the twelve.
        Robo.click(list, R.id.iv_edit);
        Intent next = shadowOf(list).getNextStartedActivityForResult().intent;
        shadowOf(list).receiveResult(next, Activity.RESULT_OK, null);
        Robo.idleUntil(() -> rows.getData().size() == 10);
    }

    @Test
    public void missingFieldsAreRefused() {
        // Built without an intent. No phone is typed and no region is picked, so the form is
        // incomplete.
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class).setup().get();
        Robo.type(edit, R.id.tv_consignee_name, "李四");
        Robo.type(edit, R.id.et_detail_address, "长安街1号");
        Robo.click(edit, R.id.btn_sure);
        // The test idles for a fixed time instead of waiting on a condition, because the expected
        // outcome is that nothing finishes.
        Robo.idleFor(500);

        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        // The stub server must hold no address, which shows that nothing was stored.
        assertTrue(StubServer.user(PHONE).addresses.isEmpty());
    }

    @Test
    public void deleteAsksForConfirmation() {
        User u = StubServer.user(PHONE);
        Address a = new Address();
        a.id = "9001";
        a.userName = "王五";
        a.mobile = "13700137000";
        u.addresses.add(a);
        MyAddressListActivity list = Robolectric.buildActivity(MyAddressListActivity.class).setup().get();
        // The edit icon exists only once the list has shown the one seeded address.
        Robo.idleUntil(() -> list.findViewById(R.id.iv_edit) != null);
        Robo.click(list, R.id.iv_edit);
        Intent next = shadowOf(list).getNextStartedActivityForResult().intent;
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class, next).setup().get();
        // Waiting for the seeded name shows that the editor has loaded the existing record.
        Robo.idleUntil(() -> "王五".equals(Robo.text(edit, R.id.tv_consignee_name)));

        // In the editor opened for an existing address, the view with id order opens the delete
        // confirmation.
        Robo.click(edit, R.id.order);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定删除该地址吗？", Robo.text(confirm, R.id.tv_message));
        // Cancelling must leave the address on the server. The idle gives any request that was
        // sent anyway time to land.
        Robo.click(confirm.findViewById(R.id.tv_cancle));
        Robo.idleFor(500);
        assertEquals(1, u.addresses.size());

        Robo.click(edit, R.id.order);
        // The second tap opens a new dialog, so it is looked up again as the latest one instead of
        // reusing confirm.
        Robo.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        Robo.idleUntil(edit::isFinishing);
        assertTrue(u.addresses.isEmpty());
    }
}
