/*
 * Shows the screen for taking PSR out of the wallet: the target wallet address, an amount field
 * with a live fee line, and a paged list of past extraction records. loadData starts three
 * independent requests (user info, fee rules, records) that fill the fields wfee, waUL, wa and
 * ethBalanceAvl. The text watcher turns each edit of the amount into a fee and a total in
 * allAmount. The submit button runs the checks in onClick, asks for the pay password through
 * PayPassDialog, and then posts the extraction. Returning from the address-binding screen reloads
 * the user info and the first page of records.
 */
package com.tordefen.flowmall.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.adapter.MyWalletPsrOutAdapter;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.CoinBillBean;
import com.tordefen.flowmall.bean.FreeBean;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.BigDecimalUtils;
import com.tordefen.flowmall.utils.ButtonEnableUtil;
import com.tordefen.flowmall.utils.EditTextUtils;
import com.tordefen.flowmall.utils.ToastUtil;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提取PSR界面
 */
public class MyWalletPsrOutActivity extends BaseActivity implements TextWatcher {
    public static final int MG = 3;
    @BindView(R.id.tob_bar_title)
    TextView mTobBarTitle;
    @BindView(R.id.et_num)
    EditText mEtNum;
    @BindView(R.id.btn_sure)
    TextView mBtnSure;
    @BindView(R.id.tv_wfee)
    TextView mTvWfee;
    @BindView(R.id.et_address)
    TextView mEtAddress;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private MyWalletPsrOutAdapter mMyWalletPsrOutAdapter;
    /**
     * wfee, waUL and wa are filled together by getFee; an empty string means that response has not
     * arrived yet, and both afterTextChanged and onClick test for it.
     */
    private String wfee = "";
    private String waUL = "";
    /**
     * Used in onClick as the lowest amount allowed; an amount that compares below it is rejected.
     */
    private String wa = "";
    /**
     * Set only by myInfo, so it stays null until that response arrives; it is the upper limit
     * checked in onClick and is shown in the amount hint.
     */
    private BigDecimal ethBalanceAvl;
    /**
     * Input plus fee, recomputed on every edit; it is only displayed in the password dialog, while
     * the submission sends the raw input text.
     */
    private String allAmount = "";
    /**
     * One-based page number sent to psrExtractRecords; it is moved back when a later page fails or
     * comes back empty, so the next load-more asks for the same page again.
     */
    private int pageNo = 1;
    private List<CoinBillBean> mInfoBeanList = new ArrayList<>();

    @Override
    public void initView() {
        String coinUnit = getString(R.string.psr);
        mTobBarTitle.setText(String.format(getString(R.string.coin_out), coinUnit));
        ButtonEnableUtil.checkButton(mBtnSure, mEtNum);
        EditTextUtils.afterDotTwo(mEtNum, 6);
        initRecyclerView();
        mEtNum.addTextChangedListener(this);
    }

    private void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(mLayoutManager);
        mMyWalletPsrOutAdapter = new MyWalletPsrOutAdapter(this);
        mRv.setAdapter(mMyWalletPsrOutAdapter);

        // Pull-to-refresh restarts at page 1, which makes the response replace the list instead of
        // appending to it.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                psrExtractRecords();
            }
        });
        // The page is advanced before the request; psrExtractRecords undoes this on an empty page
        // or an error.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNo++;
                psrExtractRecords();
            }
        });

    }

    @Override
    public void loadData() {
        // The three requests are not chained, so their responses can arrive in any order; the text
        // watcher and the submit checks guard against fields that are still empty.
        myInfo();
        getFee();
        psrExtractRecords();
    }

    public void myInfo() {
        RetrofitClient.getInstance().getApi().myInfo(mUserBean.getId())
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<UserBean>(this) {

                    @Override
                    public void onHandleSuccess(UserBean userBean, String message) {
                        // The address is read from getUserBean(), not from the userBean just
                        // received; only the balance below comes from the new response.
                        if (TextUtils.isEmpty(getUserBean().getMgWalletAddress())) {
                            mEtAddress.setText("去绑定");
                            mEtAddress.setTextColor(Color.parseColor("#01BE5C"));
                            // The address view is enabled only while no address is bound, so a tap
                            // on it reaches onClick and opens the binding screen; once bound it is
                            // disabled and stops taking clicks.
                            mEtAddress.setEnabled(true);
                        } else {
                            mEtAddress.setText(getUserBean().getMgWalletAddress());
                            mEtAddress.setTextColor(Color.parseColor("#333333"));
                            mEtAddress.setEnabled(false);
                        }
                        ethBalanceAvl = userBean.getEthBalanceAvl();
                        mEtNum.setHint("可提取数量" + String.valueOf(ethBalanceAvl));
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_psr_out;
    }

    @OnClick({R.id.btn_sure, R.id.et_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                // The checks run in this order: address bound, address text present, minimum wa
                // loaded, amount not below the minimum wa, and amount not above ethBalanceAvl. The
                // first check that fails shows a toast and stops the submission.
                if (TextUtils.isEmpty(getUserBean().getMgWalletAddress())) {
                    ToastUtil.showCenterToast("金掌柜钱包地址未绑定", ToastUtil.ToastType.WARN);
                    return;
                }
                if (TextUtils.isEmpty(getTextString(mEtAddress))) {
                    ToastUtil.showCenterToast(mEtAddress.getHint().toString(), ToastUtil.ToastType.WARN);
                    return;
                }
                if (TextUtils.isEmpty(wa)) {
                    ToastUtil.showCenterToast("正在获取价格...", ToastUtil.ToastType.WARN);
                    return;
                }
                // compareTo compares by value and ignores scale, so "1.0" and "1" count as equal;
                // an amount exactly equal to wa passes.
                if (TextUtils.isEmpty(getTextString(mEtNum)) || new BigDecimal(getTextString(mEtNum)).compareTo(new BigDecimal(wa)) < 0) {
                    ToastUtil.showCenterToast(getString(R.string.input_psr_num_error), ToastUtil.ToastType.WARN);
                    return;
                }
                // An amount equal to the available balance is allowed; only a strictly larger one
                // is refused.
                if (new BigDecimal(getTextString(mEtNum)).compareTo(ethBalanceAvl) > 0) {
                    ToastUtil.showCenterToast(getString(R.string.input_psr_num_overstep), ToastUtil.ToastType.WARN);
                    return;
                }
                show();
                break;
            case R.id.et_address:
                // The result is handled in onActivityResult, which reloads the user info so a
                // newly bound address appears.
                startForResult(BindMgAddressActivity.class);
                break;
            default:
                break;
        }
    }

    public void show() {
        // When unSetPayPwd() returns true, no dialog is shown and nothing is submitted.
        if (unSetPayPwd()) {
            return;
        }
        final PayPassDialog payPassDialog = new PayPassDialog(this);
        // The dialog shows allAmount (input plus fee) with the unit PSR, while
        // psrRechargeOrExtract sends the raw input.
        payPassDialog.getPayViewPass().setTvPayMoney(allAmount).setTvPayUnit("PSR").setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                // The dialog is dismissed before the request, so the request's own progress and
                // result feedback appears over the screen. Closing the dialog or choosing "forget"
                // only dismisses it.
                payPassDialog.dismiss();
                psrRechargeOrExtract(passContent);
            }

            @Override
            public void onPayClose() {
                payPassDialog.dismiss();
            }

            @Override
            public void onPayForget() {
                payPassDialog.dismiss();
            }
        });
    }

    /**
     * 根据输入数量计算手续费和总金额
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Text that starts with a dot returns at once, so the fee line and allAmount keep their
        // values from the previous edit.
        if (s.toString().startsWith(".")) {
            return;
        }
        String inputText = "0";
        // An empty field is treated as "0", so clearing the input gives a fee of 0 and an
        // allAmount of "0".
        if (TextUtils.isEmpty(s)) {
            inputText = "0";
        } else {
            inputText = s.toString();
        }
        // Until getFee has answered, every edit shows this toast and leaves allAmount unchanged.
        if (TextUtils.isEmpty(wfee) || TextUtils.isEmpty(waUL)) {
            ToastUtil.showCenterToast("正在获取价格...", ToastUtil.ToastType.WARN);
        } else {
            // Comparing with compareTo means that "0", "0.0" and "0.000" all count as a zero fee.
            if (new BigDecimal("0").compareTo(new BigDecimal(wfee)) == 0) {
                mTvWfee.setText("限时免费");
                // With no fee the total is just the input rounded to 6 places: "1.50" becomes
                // 1.500000, then "1.5" after stripping zeros.
                allAmount = new BigDecimal(inputText).setScale(6, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
            } else {
                // The fee is input times wfee, passed to the multiply helper with a scale of 6.
                // For example, input "100" and wfee "0.002" give a fee of 0.2 and an allAmount of
                // "100.2".
                BigDecimal fee = BigDecimalUtils.multiply(new BigDecimal(inputText), new BigDecimal(wfee), 6);
                mTvWfee.setText("手续费  " + fee.stripTrailingZeros().toPlainString());
                allAmount = BigDecimalUtils.add(new BigDecimal(inputText), fee).stripTrailingZeros().toPlainString();
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    private void getFee() {
        Map<String, Object> map = new HashMap<>();
        // The fee request uses type 8; the response supplies wfee, waUL and wa together.
        map.put("type", 8);
        RetrofitClient.getInstance().getApi().getFee(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<FreeBean>(this) {

                    @Override
                    public void onHandleSuccess(FreeBean freeBean, String message) {
                        wfee = freeBean.getWfee();
                        waUL = freeBean.getWaUL();
                        wa = freeBean.getWa();
                        // This sets only the zero-fee label; a non-zero fee line first appears
                        // when the user edits the amount.
                        if (new BigDecimal("0").compareTo(new BigDecimal(wfee)) == 0) {
                            mTvWfee.setText("限时免费");
                        }
                    }
                });
    }

    private void psrRechargeOrExtract(String passContent) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mUserBean.getId());
        // The amount is the field text exactly as typed, not allAmount. Type 2 is the value this
        // screen uses for an extraction request.
        map.put("amount", mEtNum.getText().toString());
        map.put("payPassword", passContent);
        map.put("type", 2);
        RetrofitClient.getInstance().getApi().psrRechargeOrExtract(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<String>(this) {
                    @Override
                    public void onHandleSuccess(String s, String message) {
                        ToastUtil.showCenterToast(message, ToastUtil.ToastType.SUCCESS);
                        // The screen closes only on success; failures are left to BaseSubscriber,
                        // and the screen stays open.
                        finish();
                    }
                });
    }

    private void psrExtractRecords() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mUserBean.getId());
        // Asks for 10 records per page. Type 1 here selects the records query, which is a
        // different code from the type sent by psrRechargeOrExtract.
        map.put("limit", 10);
        map.put("page", pageNo);
        map.put("type", 1);
        RetrofitClient.getInstance().getApi().psrExtractRecords(map).compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<List<CoinBillBean>>(this) {

                    @Override
                    public void onHandleSuccess(List<CoinBillBean> beanList, String message) {
                        // Page 1 replaces the list; a null response keeps the old rows but still
                        // ends the refresh animation.
                        if (pageNo == 1) {
                            if (beanList != null) {
                                mInfoBeanList.clear();
                                // mInfoBeanList is pointed at the page-1 list, and later pages are
                                // appended to it.
                                mInfoBeanList = beanList;
                                mMyWalletPsrOutAdapter.setNewData(beanList);
                            }
                            mRefreshLayout.finishRefresh();
                        } else {
                            if (beanList != null && beanList.size() > 0) {
                                mInfoBeanList.addAll(beanList);
                                mMyWalletPsrOutAdapter.notifyDataSetChanged();
                            } else {
                                // Example: if page 3 comes back empty, pageNo returns to 2, so the
                                // next load-more asks for page 3 again.
                                pageNo--;
                            }
                            mRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // An error rolls back a load-more in the same way as an empty page, and
                        // ends whichever animation is running: load-more or refresh.
                        if (pageNo > 1) {
                            pageNo--;
                            mRefreshLayout.finishLoadMore();
                        } else {
                            mRefreshLayout.finishRefresh();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // User info and records are reloaded for every returning activity, whatever the request or
        // result code.
        pageNo = 1;
        // pageNo was reset just before this call, so the records request reloads page 1.
        myInfo();
        psrExtractRecords();
    }
}
