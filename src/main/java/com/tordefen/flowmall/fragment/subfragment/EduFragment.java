/*
 * Shows the user's available and frozen balances and sets which panels are visible from the
 * account flags returned by myInfo. Clicks on the bound views either open activities or run a
 * chain of dialogs. The purchase chain goes onClick, then activeEdu, eduDialog and creditRecharge,
 * whose server string is handed to MgPayUtil.walletGoldPayActivity. mUserBean is the shared state:
 * each myInfo response replaces it, and the click checks read its flags. Views are bound in
 * onCreateView and released in onDestroyView, so UI updates are only valid between those two
 * calls.
 */
package com.tordefen.flowmall.fragment.subfragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.activity.BillActivity;
import com.tordefen.flowmall.activity.EduBuyActivity;
import com.tordefen.flowmall.activity.EduFreezeActivity;
import com.tordefen.flowmall.activity.MyWalletDetailActivity;
import com.tordefen.flowmall.activity.TransferAccountsCnyActivity;
import com.tordefen.flowmall.base.BaseFragment;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.MgPayUtil;
import com.tordefen.flowmall.view.dialog.ActiveEduDialog;
import com.tordefen.flowmall.view.dialog.EduBuyDialog;
import com.tordefen.flowmall.view.dialog.TzbDialog;
import com.tordefen.flowmall.view.dialog.WarnDialog;

import java.util.HashMap;
import java.util.Map;

public class EduFragment extends BaseFragment {

    /**
     * These fields are assigned by ButterKnife.bind in onCreateView and set back to null by
     * unbinder.unbind in onDestroyView.
     */
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.rl_tzb)
    RelativeLayout mRlTzb;
    @BindView(R.id.tv_un_tzb)
    TextView mTvUnTzb;
    @BindView(R.id.tv_djed)
    TextView tv_djed;
    @BindView(R.id.tv_passport_day)
    TextView mTvPassportDay;
    @BindView(R.id.ll_qw)
    LinearLayout mLlQw;
    @BindView(R.id.ll_3w)
    LinearLayout mLl3w;
    @BindView(R.id.tv_jh_edu)
    TextView mTvJhEdu;

    /**
     * Takes no arguments; the user comes from mUserBean, which BaseFragment provides.
     */
    public static EduFragment newInstance() {
        return new EduFragment();
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    protected void loadData() {
        // The two requests are independent and write different fields, so their order and
        // completion order do not matter.
        myInfo();
        getExplains();
    }
    /**
     * Stays empty until getExplains succeeds, so tapping tv_jh_edu_tip before then shows an empty
     * toast.
     */
    String edu_tip = "";
    private void getExplains(){
        Map<String , Object> map = new HashMap<>();
        // The request asks the server for explanation type 6; the returned string is kept as-is in
        // edu_tip.
        map.put("type", 6);
        RetrofitClient.getInstance().getApi().getExplains(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<String>(this) {
                    @Override
                    public void onHandleSuccess(String data, String message) {
                        edu_tip = data;
                    }
                });
    }

    /**
     * Fetches the current user by id and replaces mUserBean, so later click checks and
     * creditRecharge read the refreshed flags.
     */
    public void myInfo() {
        RetrofitClient.getInstance().getApi()
                .myInfo(mUserBean.getId())
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<UserBean>(this) {
                    @Override
                    public void onHandleSuccess(UserBean data, String message) {
                        mUserBean = data;
                        // Both balance values are shown through toString, exactly as the server
                        // returned them.
                        mTvBalance.setText(mUserBean.getBalanceAvl().toString());

                        tv_djed.setText(mUserBean.getBalanceFrozen().toString());
                        // Only the value 1 changes visibility here: rl_tzb and tv_un_tzb are
                        // hidden and the day count is shown. Any other value leaves these views as
                        // they already are.
                        if(mUserBean.getIsPassport() == 1){
                            mRlTzb.setVisibility(View.GONE);
                            mTvUnTzb.setVisibility(View.GONE);
                            mTvPassportDay.setVisibility(View.VISIBLE);
                            mTvPassportDay.setText(data.getPassportDay() + "");
                        }
                        // 0 shows ll_qw. 1 shows ll_3w and labels 3000. 2 hides both and labels
                        // 30000. Any other value leaves the panels and the label unchanged.
                        if(mUserBean.getIsPurchaseActivation() == 0){
                            mLlQw.setVisibility(View.VISIBLE);
                            mLl3w.setVisibility(View.GONE);
                        }else if(mUserBean.getIsPurchaseActivation() == 1){
                            mLlQw.setVisibility(View.GONE);
                            mLl3w.setVisibility(View.VISIBLE);
                            mTvJhEdu.setText("3000");
                        }else if(mUserBean.getIsPurchaseActivation() == 2){
                            mLlQw.setVisibility(View.GONE);
                            mLl3w.setVisibility(View.GONE);
                            mTvJhEdu.setText("30000");
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edu;
    }

    /**
     * One handler serves all eleven ids; EduFragment_ViewBinding attaches a listener to each of
     * them.
     */
    @OnClick({R.id.rl_tzb, R.id.iv_3q, R.id.ll_3w, R.id.iv_3w, R.id.btn_recharge,
            R.id.btn_trans, R.id.tv_ads, R.id.tv_usdt, R.id.tv_bill,R.id.tv_jh_edu_tip,R.id.ll_djed})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_tzb:
                // The password typed into the dialog is passed to activationPassport after the
                // dialog is dismissed.
                new TzbDialog(mContext, mUserBean)
                        .setClickListener(new TzbDialog.CustomOnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, String pwd) {
                                dialogInterface.dismiss();
                                activationPassport(pwd);
                            }
                        }).show();
                break;
            case R.id.iv_3w:
            case R.id.ll_3w:
                // Two gates run in order: realStatus 0 shows the unrealname warning, and
                // storageStatus 0 shows unactive1. Only when both are non-zero does the 30000 flow
                // start.
                if (mUserBean.getRealStatus()==0) {
                    new WarnDialog(mContext).setTvMessage(getString(R.string.unrealname)).show();
                    return;
                }
                if (mUserBean.getStorageStatus() == 0) {
                    new WarnDialog(mContext).setTvMessage(getString(R.string.unactive1)).show();
                    return;
                }
                activeEdu(30000);
                break;
            case R.id.iv_3q:
                // Same gates as the 30000 branch, but this path leads to the 3000 flow.
                if (mUserBean.getRealStatus()==0) {
                    new WarnDialog(mContext).setTvMessage(getString(R.string.unrealname)).show();
                    return;
                }
                if (mUserBean.getStorageStatus() == 0) {
                    new WarnDialog(mContext).setTvMessage(getString(R.string.unactive1)).show();
                    return;
                }
                activeEdu(3000);
                break;
            case R.id.btn_recharge:
                // When isExamineQuota is 1, a warning is shown and EduBuyActivity is not opened.
                if (mUserBean.getIsExamineQuota() == 1) {
                    new WarnDialog(mContext).setTvMessage(getString(R.string.have_edu)).show();
                    return;
                }
                // Started for a result so that onActivityResult refreshes the balances when the
                // user returns.
                startForResult(EduBuyActivity.class);
                break;
            case R.id.btn_trans:
                startForResult(TransferAccountsCnyActivity.class);
                break;
            case R.id.tv_ads:
                // The integer tells MyWalletDetailActivity which wallet to show: 3 for tv_ads here
                // and 1 for tv_usdt below.
                MyWalletDetailActivity.start(mContext, 3);
                break;
            case R.id.tv_usdt:
                MyWalletDetailActivity.start(mContext, 1);
                break;
            case R.id.tv_bill://账单
                start(new Intent(mContext, BillActivity.class).putExtra("type", 4));
                break;
            case R.id.tv_jh_edu_tip://激活额度解释
                // Duration 1 is the value of Toast.LENGTH_LONG.
                Toast.makeText(mContext , edu_tip , 1).show();
                break;
            case R.id.ll_djed://冻结额度
                start(new Intent(mContext, EduFreezeActivity.class).putExtra("type", 1));
                break;
            default:
                break;
        }
    }

    /**
     * Shows a confirmation dialog first; only its click leads to the password dialog, which
     * carries the same amount.
     */
    private void activeEdu(int amount) {
        new ActiveEduDialog(mContext, amount)
                .setClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int type) {
                        dialogInterface.dismiss();
                        eduDialog(amount);
                    }
                })
                .show();
    }

    /**
     * The amount is passed to the dialog as text, e.g. 3000 becomes "3000"; the typed password is
     * forwarded with the numeric amount.
     */
    private void eduDialog(int amount) {
        new EduBuyDialog(mContext, amount + "").setClickListener((dialogInterface, pwd) -> {
            dialogInterface.dismiss();
            creditRecharge(amount, pwd);
        }).show();
    }

    /**
     * Posts the recharge request and hands the server's returned string to MgPayUtil to continue
     * the payment.
     */
    private void creditRecharge(int amount, String pwd) {
        Map<String, Object> map = new HashMap<>();
        map.put("amount", amount);
        map.put("userId", mUserBean.getId());
        // 3000 maps to type 2; any other amount, such as 30000, maps to type 3.
        map.put("type", amount==3000 ? 2:3);
        RetrofitClient.getInstance().getApi().creditRecharge(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<String>(this) {
                    @Override
                    public void onHandleSuccess(String data, String message) {
                        MgPayUtil.walletGoldPayActivity(mContext, data);
                    }
                });
    }

    /**
     * Sends the user id and passes the response to MgPayUtil as a string; a null response becomes
     * the text "null" through the concatenation.
     */
    public void activationPassport(String pwd) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mUserBean.getId());
        RetrofitClient.getInstance().getApi().activationPassport(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void onHandleSuccess(Object data, String message) {
                        MgPayUtil.walletGoldPayActivity(mContext,data + "");
                    }
                });
    }

    /**
     * Refreshes on every return, whatever the request or result code, so changes made in started
     * activities show up.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        myInfo();
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view inflated by super.onCreateView; the returned Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind throws IllegalStateException, because the binding clears its target on
        // the first call.
        unbinder.unbind();
    }

}
