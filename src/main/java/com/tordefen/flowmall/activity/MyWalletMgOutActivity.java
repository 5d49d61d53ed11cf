/*
 * Lets the user withdraw a balance marked "MG" to a bound wallet address, and lists past
 * withdrawal records with pull-to-refresh and paged load-more. Each edit of the amount goes to
 * afterTextChanged, which uses the fee rate and threshold fetched by getFee to work out the fee
 * and the total. The confirm button opens a payment-password dialog showing that total, and the
 * entered code is sent by mgRechargeOrExtract. The record list shares pageNo across the refresh,
 * load-more and error paths. onResume rebuilds the address row each time the screen comes back to
 * the foreground.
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
import com.tordefen.flowmall.adapter.MyWalletMgOutAdapter;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.CoinBillBean;
import com.tordefen.flowmall.bean.FreeBean;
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
 * 金掌柜取现
 */
public class MyWalletMgOutActivity extends BaseActivity implements TextWatcher {
    /**
     * Created in initRecyclerView; the record callbacks use it without a null check, so records
     * must not be requested before that runs.
     */
    private MyWalletMgOutAdapter myWalletMgOutAdapter;
    @BindView(R.id.et_address)
    TextView mEtAddress;
    @BindView(R.id.et_num)
    EditText mEtNum;
    @BindView(R.id.btn_sure)
    TextView mBtnSure;
    @BindView(R.id.tv_free)
    TextView tv_free;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_tool_bar_title)
    TextView mTobBarTitle;
    /**
     * Fee rate from getFee, multiplied by an amount to get the fee; while empty, afterTextChanged
     * only shows a warning.
     */
    private String wfee = "";
    /**
     * Amount threshold from getFee; at or above it the fee stays fixed at this value times wfee.
     */
    private String wfeeUp = "";
    /**
     * Amount plus fee as a plain decimal string, recomputed by afterTextChanged and shown in the
     * password dialog; empty until the first successful calculation.
     */
    private String allAmount = "";
    /**
     * Page requested next by psrExtractRecords; 1 replaces the list, higher values append.
     */
    private int pageNo = 1;
    /**
     * Sent as the type of the fee request.
     */
    public static final int MG = 3;
    private List<CoinBillBean> mInfoBeanList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding searches the window's decor view, so the layout must already be in place
        // when this runs.
        ButterKnife.bind(this);
    }

    private void getFee() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", MG);
        RetrofitClient.getInstance().getApi().getFee(params)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<FreeBean>(this) {
                    @Override
                    public void onHandleSuccess(FreeBean freeBean, String message) {
                        wfee = freeBean.getWfee();
                        wfeeUp = freeBean.getWfeeUp();
                        // Recomputes the fee for text already typed, because edits made before the
                        // fee arrived stopped at the warning toast.
                        afterTextChanged(mEtNum.getText());
                    }
                });
    }


    @Override
    public void initView() {
        String name = getString(R.string.mg);
        mTobBarTitle.setText(String.format(getString(R.string.coin_out), name));
        ButtonEnableUtil.checkButton(mBtnSure, mEtNum);
        EditTextUtils.afterDotTwo(mEtNum);
        initRecyclerView();
        // Registered after the list is set up; from here every edit runs afterTextChanged.
        mEtNum.addTextChangedListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to the screen, so an address bound on the bind screen appears
        // without an explicit reload.
        if (TextUtils.isEmpty(getUserBean().getMgWalletAddress())) {
            // With no address the row stays enabled and green, so a tap reaches onClick and opens
            // the bind screen.
            mEtAddress.setText("去绑定");
            mEtAddress.setTextColor(Color.parseColor("#01BE5C"));
            mEtAddress.setEnabled(true);
        } else {
            mEtAddress.setText(getUserBean().getMgWalletAddress());
            mEtAddress.setTextColor(Color.parseColor("#333333"));
            // Disabled so a bound address can't open the bind screen again from here.
            mEtAddress.setEnabled(false);
        }
    }

    private void initRecyclerView() {
        //设置属性
        RecyclerView.LayoutManager layoutManage = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRv.setLayoutManager(layoutManage);
        myWalletMgOutAdapter = new MyWalletMgOutAdapter(MyWalletMgOutActivity.this);
        mRv.setAdapter(myWalletMgOutAdapter);
        //下滑刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at the first page, which makes the callback replace
                // the list.
                pageNo = 1;
                psrExtractRecords();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request; psrExtractRecords moves it back when the page is
                // empty or the call fails.
                pageNo += 1;
                psrExtractRecords();
            }
        });
    }

    @Override
    public void loadData() {
        // Fee and first-page requests run independently, and either reply may arrive first.
        getFee();
        psrExtractRecords();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mg_out;
    }

    private void mgRechargeOrExtract(String payPwd) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", mUserBean.getId());
        // Sends the amount as typed, not allAmount; the fee-inclusive total is only displayed.
        params.put("amount", mEtNum.getText().toString());
        params.put("payPassword", payPwd);
        params.put("type", 2);
        RetrofitClient.getInstance().getApi().mgRechargeOrExtract(params)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<String>(this) {
                    @Override
                    public void onHandleSuccess(String coinRechargeOrExtractBean, String message) {
                        ToastUtil.showCenterToast(message, ToastUtil.ToastType.SUCCESS);
                        // The screen closes only on success.
                        finish();
                    }
                });
    }

    private void psrExtractRecords() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", mUserBean.getId());
        params.put("limit", 10);
        params.put("page", pageNo);
        params.put("type", 2);
        RetrofitClient.getInstance().getApi().psrExtractRecords(params)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<List<CoinBillBean>>(MyWalletMgOutActivity.this) {
                    @Override
                    public void onHandleSuccess(List<CoinBillBean> coinBillBeanList, String msg) {
                        // A first page replaces the rows; a null result keeps the old rows but
                        // still ends the refresh animation.
                        if (pageNo == 1) {
                            if (coinBillBeanList != null) {
                                mInfoBeanList.clear();
                                mInfoBeanList = coinBillBeanList;
                                myWalletMgOutAdapter.setNewData(coinBillBeanList);
                            }
                            mRefreshLayout.finishRefresh();
                        } else {
                            // Later pages append; an empty or null page undoes the increment, e.g.
                            // pageNo 3 with no rows goes back to 2, so the next load-more asks for
                            // page 3 again.
                            if (coinBillBeanList != null && coinBillBeanList.size() > 0) {
                                mInfoBeanList.addAll(coinBillBeanList);
                                myWalletMgOutAdapter.notifyDataSetChanged();
                            } else {
                                pageNo -= 1;
                            }
                            mRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // pageNo above 1 means a load-more failed: roll the page back and end that
                        // animation; otherwise end the refresh.
                        if (pageNo > 1) {
                            pageNo -= 1;
                            mRefreshLayout.finishLoadMore();
                        } else {
                            mRefreshLayout.finishRefresh();
                        }
                    }
                });
    }

    private void mgExtractRecord() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", mUserBean.getId());
        RetrofitClient.getInstance().getApi().mgExtractRecord(params)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<List<CoinBillBean>>(this) {
                    @Override
                    public void onHandleSuccess(List<CoinBillBean> coinBillBeans, String message) {
                        myWalletMgOutAdapter.setNewData(coinBillBeans);
                    }
                });
    }

    /**
     * Reloads the first page, whatever the request or result code, including after the address
     * bind screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        pageNo = 1;
        psrExtractRecords();
    }

    @OnClick({R.id.et_address, R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_address:
                // The result returns through onActivityResult, which reloads the first page of
                // records.
                startForResult(BindMgAddressActivity.class);
                break;
            case R.id.btn_sure:
                // Withdrawal is blocked with a warning until an address is bound.
                if (TextUtils.isEmpty(getUserBean().getMgWalletAddress())) {
                    ToastUtil.showCenterToast("金掌柜钱包地址未绑定", ToastUtil.ToastType.WARN);
                }
                else show();
                break;

        }
    }

    public void show() {
        // When unSetPayPwd reports true, no dialog is shown.
        if (unSetPayPwd()) return;
        PayPassDialog payPassDialog = new PayPassDialog(this);
        PayPassView payPassView = payPassDialog.getPayViewPass()
                .setTvPayMoney(allAmount)
                .setTvPayUnit("MG");
        payPassView.setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String tradeCode) {
                // The dialog is closed before the request, and the entered code is sent as the
                // payment password.
                payPassDialog.dismiss();
                mgRechargeOrExtract(tradeCode);
            }

            @Override
            public void onPayClose() {
                payPassDialog.dismiss();
            }

            @Override
            public void onPayForget() {
                // Forgetting the password only closes the dialog here.
                payPassDialog.dismiss();
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String result;
        // An empty field counts as 0, so clearing it gives a zero fee and a total of "0".
        if (TextUtils.isEmpty(s)) result = "0";
        else result = s.toString();
        // Without fee data it warns and returns, leaving tv_free and allAmount as they were.
        if (TextUtils.isEmpty(wfee) || TextUtils.isEmpty(wfeeUp)) {
            ToastUtil.showCenterToast("正在获取价格...", ToastUtil.ToastType.WARN);
            return;
        }
        // Amounts at or above wfeeUp pay a capped fee: with wfee 0.01 and wfeeUp 100, entering 200
        // gives fee 1 and allAmount "201".
        if (new BigDecimal(result).compareTo(new BigDecimal(wfeeUp)) >= 0) {
            BigDecimal fee = BigDecimalUtils.multiply(new BigDecimal(wfeeUp), new BigDecimal(wfee));
            tv_free.setText("手续费  " + fee.stripTrailingZeros().toPlainString());
            allAmount = new BigDecimal(result).add(fee).stripTrailingZeros().toPlainString();
        } else {
            // Below the threshold the fee is proportional: with wfee 0.01, entering 50 gives fee
            // 0.5 and allAmount "50.5".
            BigDecimal fee = BigDecimalUtils.multiply(new BigDecimal(result), new BigDecimal(wfee));
            tv_free.setText("手续费  " + fee.stripTrailingZeros().toPlainString());
            allAmount = new BigDecimal(result).add(fee).stripTrailingZeros().toPlainString();
        }
    }
}
