/*
 * Shows the user's wallet balances with their frozen amounts, plus a list of applications, and
 * sends each button to a dialog, another screen or a server request. loadData fetches the user
 * record through myInfo and the application list through applicationHome. myInfo replaces
 * mUserBean and fills in the balance views. The recharge dialogs post the entered amount and pass
 * the returned string to MgPayUtil to carry on with payment. onActivityResult calls myInfo again,
 * so the balances are reloaded whenever a screen returns a result here.
 */
package com.tordefen.flowmall.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.adapter.ThirdApplicationAdapter;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.ApplicationHomeBean;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.FastClickUtils;
import com.tordefen.flowmall.utils.MgPayUtil;
import com.tordefen.flowmall.utils.ToastUtil;
import com.tordefen.flowmall.view.dialog.CommonAlertDialog;
import com.tordefen.flowmall.view.dialog.CopyWalletAddressDialog;
import com.tordefen.flowmall.view.dialog.RechargeMgDialog;
import com.tordefen.flowmall.view.dialog.RechargePsrDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WalletActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView mTobBarTitle;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_available_psr)
    TextView mTvAvailablePsr;
    @BindView(R.id.tv_freezing_psr)
    TextView mTvFreezingPsr;
    @BindView(R.id.tv_available_mg)
    TextView tv_available_mg;
    @BindView(R.id.tv_freezing_mg)
    TextView tv_freezing_mg;
    @BindView(R.id.tv_available_ed)
    TextView tv_available_ed;
    @BindView(R.id.tv_freezing_ed)
    TextView tv_freezing_ed;
    @BindView(R.id.tv_available_yue)
    TextView tvAvailableYue;
    @BindView(R.id.tv_freezing_yue)
    TextView tvFreezingYue;

    @BindView(R.id.ll_edu)
    LinearLayout llEdu;

    /**
     * Created the first time the address button is used, and reused after that.
     */
    private CopyWalletAddressDialog copyWalletAddressDialog;
    private ThirdApplicationAdapter mThirdApplicationAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    public void initView() {
        mTobBarTitle.setText(R.string.wallet);
        initRecyclerView();
        // Built once here and shown by the PSR extraction button when storage status is 0; its
        // confirm button dismisses it and opens OpenVipActivity in normal mode.
        warnDialog = new CommonAlertDialog(this)
                .setMessage("PSR提取为会员权益，您是否激活")
                .setCancelButtonText(R.string.zbjh)
                .setSureButton(R.string.qjh, (dialog, which) -> {
                    dialog.dismiss();
                    OpenVipActivity.open(this, OpenVipActivity.OPEN_TYPE_NORMAL);
                });

        // Created here rather than on click, so the MG recharge button relies on initView having
        // run; the amount entered goes to mgRechargeOrExtract.
        rechargeMgDialog = new RechargeMgDialog(this)
                .setClickListener((dialog, num) -> {
                    dialog.dismiss();
                    mgRechargeOrExtract(num);
                });
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRv.setLayoutManager(linearLayoutManager);
        mThirdApplicationAdapter = new ThirdApplicationAdapter(this);
        mRv.setAdapter(mThirdApplicationAdapter);
    }

    @Override
    public void loadData() {
        myInfo();
        applicationHome();
    }

    public void applicationHome() {
        Map<String, Object> applicationHomeParam = new HashMap<>();
        applicationHomeParam.put("acnName", "");
        RetrofitClient.getInstance().getApi().applicationHome(applicationHomeParam).compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<List<ApplicationHomeBean>>(this) {
                    @Override
                    public void onHandleSuccess(List<ApplicationHomeBean> applicationHomeBeans, String message) {
                        // the first application is left out when there are more than one
                        List<ApplicationHomeBean> applicationHomeBeans1 = applicationHomeBeans;
                        // With exactly one application nothing is dropped; e.g. 4 items show items
                        // 2 to 4, and 1 item shows that item. subList returns a view backed by the
                        // response list, not a copy.
                        if (applicationHomeBeans.size() > 1) {
                            applicationHomeBeans1 = applicationHomeBeans.subList(1, applicationHomeBeans.size());
                        }
                        mThirdApplicationAdapter.setNewData(applicationHomeBeans1);
                    }
                });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void myInfo() {
        RetrofitClient.getInstance().getApi().myInfo(mUserBean.getId())
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<UserBean>(this) {
                    @Override
                    public void onHandleSuccess(UserBean userBean, String message) {
                        // The fetched record replaces the cached user, so later code that reads
                        // mUserBean sees current values, such as the address dialog and the
                        // recharge requests.
                        mUserBean = userBean;
                        // Concatenating with an empty string turns the balance into text whatever
                        // its type.
                        mTvAvailablePsr.setText("" + mUserBean.getEthBalanceAvl());
                        mTvFreezingPsr.setText("冻结" + mUserBean.getEthBalanceFrozen());

                        String balance = mUserBean.getMgBalanceAvl() + "";
                        tv_available_mg.setText(balance);
                        tv_freezing_mg.setText("冻结" + mUserBean.getMgBalanceFrozen());

                        // These balances are objects whose toString() supplies the text, unlike
                        // the PSR and MG values above.
                        tvAvailableYue.setText(userBean.getNewBalanceAvl().toString());
                        tvFreezingYue.setText("冻结" + userBean.getNewBalanceFrozen().toString());

                        // The ll_edu section is shown only when balance status is 0; any other
                        // value hides the whole block and leaves its two text views unchanged.
                        if (userBean.getBalanceStatus() == 0) {
                            llEdu.setVisibility(View.VISIBLE);
                            tv_available_ed.setText(userBean.getBalanceAvl().toString());
                            tv_freezing_ed.setText("冻结" + userBean.getBalanceFrozen().toString());
                        } else {
                            llEdu.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private CommonAlertDialog warnDialog;
    String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the onViewClicked handler to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_psr_recharge, R.id.tv_psr_tiqu, R.id.iv_address, R.id.tv_mg_recharge, R.id.iv_mg_record, R.id.iv_psr_record, R.id.tv_edu_trans, R.id.iv_yue_record, R.id.iv_ed_record, R.id.tv_mg_tiqu, R.id.tv_yue_tiqu, R.id.tv_yue_recharge, R.id.tv_sd, R.id.ll_ybq, R.id.ll_tzb, R.id.ll_yst})
    public void onViewClicked(View view) {
        // Taps that FastClickUtils counts as too fast are ignored before any case runs.
        if (FastClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_address:
                if (copyWalletAddressDialog == null) {
                    // The address is read from mUserBean only when the dialog is first built, so a
                    // later myInfo refresh does not change the address it shows.
                    copyWalletAddressDialog = new CopyWalletAddressDialog(this)
                            .setAddress(mUserBean.getEthAddress());
                }
                copyWalletAddressDialog.show();
                break;
            case R.id.tv_psr_recharge:
                // Built on the first tap with 1 as its second constructor argument; its confirm
                // callback closes it and sends the amount to psrRechargeOrExtract.
                if (rechargePsrDialog == null) {
                    rechargePsrDialog = new RechargePsrDialog(this, 1)
                            .setClickListener((dialog, num) -> {
                                dialog.dismiss();
                                psrRechargeOrExtract(num);
                            });
                }
                rechargePsrDialog.show();
                break;
            case R.id.tv_psr_tiqu:
                // If unRealNameAuth() returns true the click ends here; it is checked before
                // storage status, so the membership prompt only appears for users who pass it.
                if (unRealNameAuth()) return;
                if (getUserBean().getStorageStatus() == 0) {
                    warnDialog.show();
                } else {
                    startForResult(MyWalletPsrOutActivity.class);
                }

                break;
            case R.id.iv_mg_record:
                BillActivity.open(this, BillActivity.TYPE_MG);
                break;
            case R.id.iv_psr_record:
                BillActivity.open(this, BillActivity.TYPE_PSR);
                break;
            case R.id.tv_edu_trans:
                // One transfer screen serves two buttons: type 1 here, and type 2 for the balance
                // extraction below, selects its mode.
                Intent intent = new Intent(this, TransferAccountsCnyActivity.class);
                intent.putExtra("type", 1);
                startForResult(intent);
                break;
            case R.id.iv_ed_record:
                BillActivity.open(this, BillActivity.TYPE_EDU);
                break;
            case R.id.iv_yue_record:
                BillActivity.open(this, BillActivity.TYPE_YUE);
                break;
            case R.id.tv_mg_recharge:
                rechargeMgDialog.show();
                break;
            case R.id.tv_mg_tiqu:
                if (unRealNameAuth()) return;
                startForResult(MyWalletMgOutActivity.class);
                break;
            case R.id.tv_sd:
                // There are three outcomes. Status 0 is refused, and status 1 with 360 days or
                // fewer is refused. Anything else opens the flash screen; e.g. status 1 with 361
                // days, or status 2 with any day count, opens FlashActivity.
                if (getUserBean().getStorageStatus() == 0) {
                    ToastUtil.showCenterToast("非会员不可闪兑", ToastUtil.ToastType.WARN);
                } else if (getUserBean().getStorageStatus() == 1 && getUserBean().getMemberDayNum() <= 360) {
                    ToastUtil.showCenterToast("成为普通会员360天内不可闪兑", ToastUtil.ToastType.WARN);
                } else {
                    FlashActivity.enter(this);
                }
                break;
            case R.id.tv_yue_recharge:
                // If unLogin() returns true the click stops; the same guard protects the three
                // entries below.
                if (unLogin()) return;
                startForResult(RechargeFirstActivity.class);
                break;
            case R.id.tv_yue_tiqu:
                Intent intent1 = new Intent(this, TransferAccountsCnyActivity.class);
                intent1.putExtra("type", 2);
                startForResult(intent1);
                break;

            case R.id.ll_ybq:
                if (unLogin()) return;
                start(YbqActivity.class);
                break;
            case R.id.ll_tzb:
                if (unLogin()) return;
                // Users with isPassport equal to 1 go to the record screen, and every other value
                // goes to TzbActivity.
                if (getUserBean().getIsPassport() == 1) {
                    start(TzbRecordActivity.class);
                } else {
                    start(TzbActivity.class);
                }
                break;
            case R.id.ll_yst:
                if (unLogin()) return;
                start(YstActivity.class);
                break;
        }
    }

    private RechargePsrDialog rechargePsrDialog;
    private RechargeMgDialog rechargeMgDialog;

    /**
     * Sends the typed amount as a string with type 1 and the user id; on success the returned
     * string goes to MgPayUtil, and the second callback argument is unused.
     */
    private void mgRechargeOrExtract(String num) {
        Map<String, Object> params = new HashMap<>();
        params.put("amount", num);
        params.put("userId", mUserBean.getId());
        params.put("type", 1);
        RetrofitClient.getInstance().getApi().mgRechargeOrExtract(params)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<String>(this) {
                    @Override
                    public void onHandleSuccess(String url, String codeUrl) {
                        MgPayUtil.walletGoldPayActivity(WalletActivity.this, url);
                    }
                });
    }


    /**
     * Same request shape as mgRechargeOrExtract but sent to the PSR endpoint, and the success
     * result goes through the same MgPayUtil call.
     */
    private void psrRechargeOrExtract(String num) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", mUserBean.getId());
        params.put("amount", num);
        params.put("type", 1);
        RetrofitClient.getInstance().getApi().psrRechargeOrExtract(params)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<String>(this) {
                    @Override
                    public void onHandleSuccess(String url, String codeUrl) {
                        MgPayUtil.walletGoldPayActivity(WalletActivity.this, url);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the user record after any returned result so changed balances are shown;
        // applicationHome is not called again.
        myInfo();
    }
}
