/*
 * Shows one coin wallet chosen by the "type" extra, which is USDT, MG or ADS. The screen lists the
 * wallet's bill history in pages of 10 and shows the balance, the unit and any bound address.
 * loadData() fetches page 1 of the bills and the user info. Pull-to-refresh and load-more move
 * pageNo and call billByType(), which merges each response into mInfoBeanList and rolls pageNo
 * back when a page comes back empty or fails. Buttons route to deposit, withdrawal or address
 * binding, and every returning screen triggers a full reload.
 */
package com.tordefen.flowmall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.adapter.MyWalletDetaillAdapter;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.CoinBillBean;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.widget.TextViewDINMedium;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyWalletDetailActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView mRv;

    @BindView(R.id.tv_balance)
    TextViewDINMedium mTvBalance;

    @BindView(R.id.tv_address)
    TextView mTvAddress;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_unit)
    TextViewDINMedium mTvUnit;
    @BindView(R.id.tv_a)
    TextView mTvA;
    @BindView(R.id.tv_bind)
    TextView mTvBind;
    private MyWalletDetaillAdapter mMyWalletDetaillAdapter;


    /**
     * These values go out both as the "type" request parameter and as the argument to the wallet
     * screens started from onClick.
     */
    public static final int USDT = 1;
    public static final int MG = 2;
    public static final int ADS = 3;

    /**
     * The 1-based page that billByType() requests next. The listeners and the response handlers
     * keep it pointing at the last page that actually loaded.
     */
    private int pageNo = 1;
    private List<CoinBillBean> mInfoBeanList = new ArrayList<>();
    /**
     * Stays -1 if the extra is missing, and then no switch case matches: the balance and unit are
     * set to empty text and no buttons navigate.
     */
    private int type = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_detail;
    }


    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", -1);
        initRecyclerView();
        initListener();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRv.setLayoutManager(manager);
        mMyWalletDetaillAdapter = new MyWalletDetaillAdapter(this);
        mRv.setAdapter(mMyWalletDetaillAdapter);
    }

    private void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always starts over from page 1, and the page-1 branch of billByType()
                // then replaces the whole list.
                pageNo = 1;
                billByType();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is advanced before the request, and billByType() undoes this if
                // the page turns out empty or the call fails.
                pageNo++;
                billByType();
            }
        });

    }

    @Override
    public void loadData() {
        pageNo = 1;
        billByType();
        myInfo();
    }

    /**
     * Reloads the user and stores it back into mUserBean, so the address checks in onClick see
     * fresh data after a bind screen returns.
     */
    public void myInfo() {
        RetrofitClient.getInstance().getApi().myInfo(mUserBean.getId())
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<UserBean>(this) {
                    @Override
                    public void onHandleSuccess(UserBean mUserBean, String msg) {
                        MyWalletDetailActivity.this.mUserBean = mUserBean;
                        String temp = "";
                        String unit = "";
                        String add = "";
                        String form = "";
                        // Picks the address, the address label, the available balance and the unit
                        // of the wallet named by type. Balances are turned into text by string
                        // concatenation.
                        switch (type) {
                            case USDT:
                                add = mUserBean.getUsdtAddress();
                                form = getString(R.string.address_usdt);
                                temp = mUserBean.getUsdtBalanceAvl() + "";
                                unit = getString(R.string.usdt);
                                break;
                            case MG:
                                add = mUserBean.getMgAddress();
                                form = getString(R.string.address_mg);
                                temp = mUserBean.getMgBalanceAvl() + "";
                                unit = getString(R.string.mg);
                                break;
                            case ADS:
                                add = mUserBean.getAdsAddress();
                                form = getString(R.string.address_ads);
                                temp = mUserBean.getAdsBalanceAvl() + "";
                                unit = getString(R.string.ads);
                                break;
                        }
                        mTvBalance.setText(temp);
                        mTvUnit.setText(unit);
                        // The address label, the address and the bind link are filled in only when
                        // this wallet has an address.
                        if (!TextUtils.isEmpty(add)) {
                            mTvA.setText(form);
                            mTvAddress.setText(add);
                            mTvBind.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Started with request code 100, so onActivityResult on the caller fires when this screen
     * closes.
     */
    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, MyWalletDetailActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 100);
    }


    /**
     * Sends page, limit 10, the user id and the wallet type. A page-1 result replaces the list,
     * and later pages are appended to the same list object.
     */
    private void billByType() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("limit", 10);
        map.put("userId", mUserBean.getId());
        map.put("type", type);
        RetrofitClient.getInstance().getApi().billByType(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<ArrayList<CoinBillBean>>(this) {
                    @Override
                    public void onHandleSuccess(ArrayList<CoinBillBean> coinBillBeans, String msg) {
                        if (pageNo == 1) {
                            // A null first page keeps the rows already shown but still ends the
                            // refresh spinner.
                            if (coinBillBeans != null) {
                                mInfoBeanList.clear();
                                // The list object becomes the one that was handed to the adapter,
                                // so later addAll calls plus notifyDataSetChanged update what the
                                // adapter displays.
                                mInfoBeanList = coinBillBeans;
                                mMyWalletDetaillAdapter.setNewData(mInfoBeanList);
                            }
                            mRefreshLayout.finishRefresh();
                        } else {
                            // For example, if load-more raised pageNo to 3 and page 3 comes back
                            // empty, pageNo returns to 2, and the next load-more asks for page 3
                            // again.
                            if (coinBillBeans != null && coinBillBeans.size() > 0) {
                                mInfoBeanList.addAll(coinBillBeans);
                                mMyWalletDetaillAdapter.notifyDataSetChanged();
                            } else {
                                // Nothing more to load: stay on the previous page
                                pageNo--;
                            }
                            mRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A failed load-more rolls back its increment and ends the load-more
                        // indicator; a failed page-1 request only ends the refresh indicator.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Makes the status bar fully transparent (alpha 0) over the content.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    @OnClick({R.id.btn_withdrawal, R.id.tv_bind, R.id.btn_turn_in})
    public void onClick(View view) {
        switch (view.getId()) {
            // Deposit and withdrawal first require a bound address for the selected wallet.
            // Without one, the user goes to BindWalletActivity with mode 1 instead.
            case R.id.btn_turn_in:
                switch (type) {
                    case USDT:
                        if (TextUtils.isEmpty(mUserBean.getUsdtAddress())) {
                            BindWalletActivity.start(this, USDT, 1);
                        } else {
                            MyWalletCoinInActivity.start(this, USDT);
                        }
                        break;
                    case MG:
                        if (TextUtils.isEmpty(mUserBean.getMgAddress())) {
                            BindWalletActivity.start(this, MG, 1);
                        } else {
                            MyWalletCoinInActivity.start(this, MG);
                        }
                        break;
                    case ADS:
                        if (TextUtils.isEmpty(mUserBean.getAdsAddress())) {
                            BindWalletActivity.start(this, ADS, 1);
                        } else {
                            MyWalletCoinInActivity.start(this, ADS);
                        }
                        break;
                }
                break;
            case R.id.btn_withdrawal:
                switch (type) {
                    case USDT:
                        if (TextUtils.isEmpty(mUserBean.getUsdtAddress())) {
                            BindWalletActivity.start(this, USDT, 1);
                        } else {
                            MyWalletCoinOutActivity.start(this, USDT);
                        }
                        break;
                    case MG:
                        if (TextUtils.isEmpty(mUserBean.getMgAddress())) {
                            BindWalletActivity.start(this, MG, 1);
                        } else {
                            MyWalletCoinOutActivity.start(this, MG);
                        }
                        break;
                    case ADS:
                        // ADS withdrawal opens its own screen directly, without checking for an
                        // address.
                        startForResult(MyWalletAdsOutActivity.class);
                        break;
                }
                break;
            // The bind link always opens BindWalletActivity with mode 2 for the current wallet.
            case R.id.tv_bind:
                switch (type) {
                    case USDT:
                        BindWalletActivity.start(this, USDT, 2);
                        break;
                    case MG:
                        BindWalletActivity.start(this, MG, 2);
                        break;
                    case ADS:
                        BindWalletActivity.start(this, ADS, 2);
                        break;
                }
                break;
        }
    }

    /**
     * requestCode and resultCode are ignored, so even a cancelled child screen causes both
     * requests to run again from page 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reload balance and bills whenever a started screen returns
        loadData();
    }
}
