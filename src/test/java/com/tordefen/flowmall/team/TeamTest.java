/*
 * Drives the team screens in Robolectric against the stub server, whose reset state holds one
 * team, 7001, with two members. Several screens are not started by any tap in the app, so the
 * tests build them directly. Later screens are built from the Intent the previous screen started,
 * and results from screens started for a result are handed back with receiveResult. openDetail and
 * openSetting carry the shared path from the team list to the detail and its settings, and team
 * reads the stub's copy of a team to check what was stored.
 */
package com.tordefen.flowmall.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.Robo;
import com.tordefen.flowmall.activity.ActiveStorageWalletActivity;
import com.tordefen.flowmall.activity.MyTeamActivity;
import com.tordefen.flowmall.activity.MyTeamBgActivity;
import com.tordefen.flowmall.activity.MyTeamCreateActivity;
import com.tordefen.flowmall.activity.MyTeamDetailActivity;
import com.tordefen.flowmall.activity.MyTeamMemberActivity;
import com.tordefen.flowmall.activity.MyTeamNickNameActivity;
import com.tordefen.flowmall.activity.MyTeamRuleDesActivity;
import com.tordefen.flowmall.activity.MyTeamSettingActivity;
import com.tordefen.flowmall.stubserver.StubServer;
import com.tordefen.flowmall.stubserver.Team;
import com.tordefen.flowmall.utils.SpUtils;
import com.tordefen.flowmall.view.dialog.CustomAlertDialog;
import com.tordefen.flowmall.view.dialog.SuccessTipDialog;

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

/** My teams, detail and members, upgrade, create, settings (name, calling card), rules. */
@RunWith(RobolectricTestRunner.class)
public class TeamTest {
    private static final String PHONE = "13800138000";

    @Before
    public void setUp() {
        StubServer.reset();
        // Every test here runs as the logged-in stub user.
        Robo.logIn(PHONE, "123456");
    }

    @Test
    public void myTeamsOpenTheDetailWithMembersAndAMembersTeam() {
        // A storage status of 1 lets the user open a member's detail; without it the tap asks to
        // activate the storage wallet, as the next test shows.
        StubServer.user(PHONE).storageStatus = 1;
        MyTeamDetailActivity detail = openDetail();
        assertEquals("测试用户的团队", Robo.text(detail, R.id.tv_nickname));
        RecyclerView members = detail.findViewById(R.id.rv);
        assertEquals(Arrays.asList("直推人数：1"), Robo.rows(members, R.id.tv_directNum));
        // Opening the detail also updates the user saved in SpUtils, whose JSON then carries
        // storageStatus 1.
        Robo.idleUntil(() -> Robo.text(detail, R.id.tv_inviteStorageNum).equals("1"));
        Robo.idleUntil(() -> SpUtils.getString("user").contains("\"storageStatus\":1"));

        // The row's active badge opens a dialog naming the member, while the row itself starts
        // MyTeamMemberActivity.
        Robo.click(members.getChildAt(0).findViewById(R.id.tv_active));
        assertEquals("队员小王", Robo.text(ShadowDialog.getLatestDialog(), R.id.tv_nickname));
        Robo.click(members.getChildAt(0).findViewById(R.id.ll_item));
        Intent next = shadowOf(detail).getNextStartedActivity();
        MyTeamMemberActivity member = Robolectric.buildActivity(MyTeamMemberActivity.class, next).setup().get();
        assertEquals("队员小王", Robo.text(member, R.id.tv_nickname));
        RecyclerView theirs = member.findViewById(R.id.rv);
        // The member's screen lists that member's own team, a single member, 队员小赵.
        Robo.idleUntil(() -> Robo.rows(theirs, R.id.tv_name).equals(Arrays.asList("队员小赵")));
    }

    @Test
    public void aNonMemberIsSentToActivateTheStorageWallet() {
        // The stub user keeps the default storage status here, so the member row is refused.
        MyTeamDetailActivity detail = openDetail();
        RecyclerView members = detail.findViewById(R.id.rv);
        Robo.click(members.getChildAt(0).findViewById(R.id.ll_item));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("暂无权限查看", Robo.text(ask, R.id.tv_message));
        Robo.click(ask.findViewById(R.id.tv_sure));
        // Confirming the refusal starts ActiveStorageWalletActivity.
        assertEquals(ActiveStorageWalletActivity.class, Robo.activityClass(shadowOf(detail).getNextStartedActivity()));
    }

    @Test
    public void upgradeOrderIsPaidThroughTheMgWallet() {
        // Makes the MG wallet app available, because the upgrade pays through it by the Intent
        // that Robo.mgPay returns.
        Robo.installMgWallet();
        MyTeamDetailActivity detail = openDetail();
        Robo.click(detail, R.id.tv_update2);
        Dialog upgrade = ShadowDialog.getLatestDialog();
        // The price in the upgrade dialog arrives later, so the test waits for the 500 MG line
        // before tapping.
        Robo.idleUntil(() -> Robo.text(upgrade, R.id.tv_tip5).equals("升级为一级团队需支付500MG"));
        Robo.clearTapGuard();
        Robo.click(upgrade.findViewById(R.id.tv_update));

        Intent pay = Robo.mgPay(detail);
        // The payment Intent carries the upgrade order's id that the stub stored on team 7001.
        assertEquals("mgpay://bkcoin?orderId=" + team("7001").upgradeOrderId, pay.getDataString());
        // the wallet app pays (a test may set a payment service to paid)
        shadowOf(detail).receiveResult(pay, Activity.RESULT_OK, new Intent().putExtra("mg_result", "{\"code\":\"0\"}"));
        // After the wallet returns code 0, the upgrade button hides and the gold badge shows.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_update2).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_huangjin).getVisibility());
    }

    @Test
    public void createATeamPaidInPsr() {
        // nothing in the app starts this screen: it runs by its Intent
        MyTeamCreateActivity create = Robolectric.buildActivity(MyTeamCreateActivity.class).setup().get();
        // The create screen must load its 100 PSR price and its rules text before the create
        // button is used.
        Robo.idleUntil(() -> Robo.text(create, R.id.tv_rate).equals("创建团队需支付100 PSR"));
        assertTrue(Robo.text(create, R.id.tv_content).startsWith("战队规则"));
        Robo.click(create, R.id.tv_create_now);
        Robo.payPassword("123456");

        // After paying, the stub holds two teams and a success dialog appears; confirming it
        // finishes the screen, and the PSR balance has fallen from 500 to 400.
        Robo.idleUntil(() -> StubServer.state().teams.size() == 2);
        Robo.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof SuccessTipDialog);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("创建成功", Robo.text(done, R.id.tv_title));
        Robo.click(done.findViewById(R.id.tv_sure));
        assertTrue(create.isFinishing());
        assertEquals(0, new BigDecimal("400").compareTo(StubServer.user(PHONE).ethBalanceAvl));
        // The new team, second in the list, takes the same name as the user's existing team.
        assertEquals("测试用户的团队", StubServer.state().teams.get(1).teamName);
    }

    @Test
    public void settingsRenameTheTeamAndPickACallingCard() {
        MyTeamDetailActivity detail = openDetail();
        MyTeamSettingActivity setting = openSetting(detail);

        // Renaming goes through a screen started for a result. It is built from that Intent, and
        // its result is handed back to the settings screen by hand.
        Robo.click(setting, R.id.ll_team_name);
        ShadowActivity.IntentForResult named = shadowOf(setting).getNextStartedActivityForResult();
        MyTeamNickNameActivity rename = Robolectric.buildActivity(MyTeamNickNameActivity.class, named.intent).setup().get();
        Robo.type(rename, R.id.et_nickname, "飞翔战队");
        Robo.click(rename, R.id.bt_commit);
        // A confirm dialog follows the commit, and the rename screen finishes once that dialog's
        // tap is answered.
        Robo.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        Robo.idleUntil(rename::isFinishing);
        // The detail already shows the new name before the result is handed back, so it learns of
        // it by a path other than that result.
        assertEquals("飞翔战队", Robo.text(detail, R.id.tv_nickname));
        shadowOf(setting).receiveResult(named.intent, shadowOf(rename).getResultCode(), shadowOf(rename).getResultIntent());
        assertEquals("飞翔战队", Robo.text(setting, R.id.tv_team_name));
        assertEquals("飞翔战队", team("7001").teamName);

        Robo.clearTapGuard();
        // The calling-card screen is also started for a result; tapping the second of its two
        // cards selects 晨曦橙 and finishes it.
        Robo.click(setting, R.id.ll_team_bg);
        ShadowActivity.IntentForResult open = shadowOf(setting).getNextStartedActivityForResult();
        MyTeamBgActivity cards = Robolectric.buildActivity(MyTeamBgActivity.class, open.intent).setup().get();
        RecyclerView list = cards.findViewById(R.id.rv);
        Robo.idleUntil(() -> Robo.rows(list, R.id.tv_select_use).size() == 2);
        Robo.click(list.getChildAt(1).findViewById(R.id.tv_select_use));
        Robo.idleUntil(cards::isFinishing);
        shadowOf(setting).receiveResult(open.intent, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        assertEquals("晨曦橙", Robo.text(setting, R.id.tv_team_bg));
        // Both the settings row and the stub's team show the chosen card's name.
        assertEquals("晨曦橙", team("7001").teamCallingCardName);
    }

    @Test
    public void teamRulesFromTheSettings() {
        MyTeamSettingActivity setting = openSetting(openDetail());
        Robo.click(setting, R.id.ll_team_rule);
        Intent next = shadowOf(setting).getNextStartedActivity();
        MyTeamRuleDesActivity rules = Robolectric.buildActivity(MyTeamRuleDesActivity.class, next).setup().get();
        // The rules text loads later, so the wait checks only its opening words.
        Robo.idleUntil(() -> Robo.text(rules, R.id.tv_content).startsWith("战队规则"));
    }

    @Test
    public void aNameShorterThanTwoIsNotSent() {
        // The rename screen is built directly, with the team id and the current name it takes as
        // extras.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyTeamNickNameActivity.class)
                .putExtra("teamId", "7001").putExtra("teamName", "测试用户的团队");
        MyTeamNickNameActivity rename = Robolectric.buildActivity(MyTeamNickNameActivity.class, open).setup().get();
        Robo.type(rename, R.id.et_nickname, "飞");
        Robo.click(rename, R.id.bt_commit);
        // A one-character name is refused with a toast, no confirm dialog opens and the stub keeps
        // the old name.
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof CustomAlertDialog);
        assertEquals("测试用户的团队", team("7001").teamName);
    }

    @Test
    public void createRefusedWithWrongPayPasswordOrTooLittlePsr() {
        MyTeamCreateActivity create = Robolectric.buildActivity(MyTeamCreateActivity.class).setup().get();
        Robo.idleUntil(() -> Robo.text(create, R.id.tv_rate).contains("100"));
        Robo.click(create, R.id.tv_create_now);
        // A wrong pay password is refused with its toast.
        Robo.payPassword("654321");
        Robo.idleUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // 99 PSR is one short of the 100 price, so the second try is refused as insufficient and
        // only the original team remains.
        StubServer.user(PHONE).ethBalanceAvl = new BigDecimal("99");
        Robo.click(create, R.id.tv_create_now);
        Robo.payPassword("123456");
        Robo.idleUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, StubServer.state().teams.size());
    }

    /** My teams (nothing in the app starts it: by its Intent), then the first team's detail. */
    private static MyTeamDetailActivity openDetail() {
        // MyTeamActivity is built directly; its only row is the user's team with two members, and
        // tapping that row starts the detail.
        MyTeamActivity teams = Robolectric.buildActivity(MyTeamActivity.class).setup().get();
        RecyclerView list = teams.findViewById(R.id.rv);
        Robo.idleUntil(() -> Robo.rows(list, R.id.tv_name).equals(Arrays.asList("测试用户的团队")));
        assertEquals(Arrays.asList("团队总人数：2"), Robo.rows(list, R.id.tv_allMemberCount));
        Robo.click(list.getChildAt(0));
        Intent next = shadowOf(teams).getNextStartedActivity();
        MyTeamDetailActivity detail = Robolectric.buildActivity(MyTeamDetailActivity.class, next).setup().get();
        RecyclerView members = detail.findViewById(R.id.rv);
        // The detail is ready once its member list shows its one member, 队员小王.
        Robo.idleUntil(() -> Robo.rows(members, R.id.tv_name).equals(Arrays.asList("队员小王")));
        return detail;
    }

    private static MyTeamSettingActivity openSetting(MyTeamDetailActivity detail) {
        // The settings screen opens from the detail's rightImg button.
        Robo.click(detail, R.id.rightImg);
        Intent next = shadowOf(detail).getNextStartedActivity();
        return Robolectric.buildActivity(MyTeamSettingActivity.class, next).setup().get();
    }

    private static Team team(String id) {
        // Searches the stub's teams by id in order; an unknown id fails the test with an
        // AssertionError naming it.
        for (Team t : StubServer.state().teams) if (t.teamId.equals(id)) return t;
        throw new AssertionError(id);
    }
}
