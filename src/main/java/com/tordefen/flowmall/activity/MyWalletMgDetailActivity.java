/*
 * Shows the user's MG wallet (coin type 2): balance, bound address, acceptor status and a paged
 * bill list, with buttons that lead to binding, coin in, coin out and an acceptor application.
 * loadData starts two independent requests. billByType fills mInfoBeanList and the adapter, and
 * myInfo refreshes mUserBean and the header views. The refresh layout pages through pageNo, which
 * the listeners and the bill callbacks share and step back on empty or failed pages. Tapping a
 * bill of business type 8 loads its detail into a dialog, and any result returned to this activity
 * reloads both requests.
 */
package com.tordefen.flowmall.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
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
import com.tordefen.flowmall.bean.FlashBean;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.ToastUtil;
import com.tordefen.flowmall.view.dialog.AcceptorDetailDialog;
import com.tordefen.flowmall.view.dialog.AcceptorDialog;
import com.tordefen.flowmall.widget.TextViewDINMedium;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的钱包 我的MG
 * 提币 兑币
 */
public class MyWalletMgDetailActivity extends BaseActivity {

    /**
     * Coin type passed to the wallet screens and, through the type field, to the bill query.
     */
    public static final int MG = 2;

    @BindView(R.id.ll_cds)
    LinearLayout mLlCds;
    @BindView(R.id.tv_balance)
    TextViewDINMedium mTvBalance;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_unit)
    TextViewDINMedium mTvUnit;
    @BindView(R.id.tv_a)
    TextView mTvA;

    @BindView(R.id.tv_bind)
    TextView mTvBind;
    @BindView(R.id.btn_cds)
    TextView mBtnCds;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private MyWalletDetaillAdapter mMyWalletDetaillAdapter;
    /**
     * Page number starting at 1, sent as "offset"; the bill callbacks read it to choose between
     * replacing and appending rows.
     */
    private int pageNo = 1;
    /**
     * Rows the adapter shows; item clicks index into it by adapter position, so it must stay in
     * step with the adapter's data.
     */
    private List<CoinBillBean> mInfoBeanList = new ArrayList<>();
    private int type = MG;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_mg_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);

    }


    @OnClick({
            R.id.tv_bind,
            R.id.btn_cds,
            R.id.btn_withdrawal,
            R.id.btn_turn_in,
    })
    public void onClick(View view) {
        // Withdrawal and transfer-in first check the mgAddress of the last loaded mUserBean; with
        // none bound they open BindWalletActivity instead of the coin screen.
        switch (view.getId()) {
            case R.id.tv_bind: {
                BindWalletActivity.start(this, MG, 2);
            }
            break;
            case R.id.btn_withdrawal:
                if (TextUtils.isEmpty(mUserBean.getMgAddress())) {
                    BindWalletActivity.start(this, MG, 1);
                } else {
                    MyWalletCoinOutActivity.start(this, MG);
                }
                break;
            case R.id.btn_turn_in: {
                if (TextUtils.isEmpty(mUserBean.getMgAddress())) {
                    BindWalletActivity.start(this, MG, 1);
                } else {
                    MyWalletCoinInActivity.start(this, MG);
                }
            }
            break;
            case R.id.btn_cds: {
                // The application is only sent after the user confirms; the listener dismisses the
                // dialog before sending the request.
                AcceptorDialog acceptorDialog = new AcceptorDialog(this, null);
                acceptorDialog.setClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        acceptorAppeal();
                    }
                });
                acceptorDialog.show();
            }
            break;
        }
    }

    @Override
    public void initView() {
        // Order matters: initListener attaches the item listener to the adapter that
        // initRecyclerView creates, so swapping these calls would dereference a null adapter.
        initRecyclerView();
        initListener();
    }

    private void initListener() {
        mMyWalletDetaillAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only rows with business type 8 open a detail; taps on other rows do nothing.
                CoinBillBean coinBillBean = mInfoBeanList.get(position);
                if (coinBillBean.getBusinessType() == 8) {
                    acceptOrderDetail(coinBillBean);
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull to refresh restarts at the first page, so the success callback replaces the
                // rows instead of appending.
                pageNo = 1;
                billByType();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNo is advanced before the request, and the callbacks step it back if the
                // page is empty or fails. For example, on page 3 an empty reply for page 4 sets
                // pageNo back to 3, so the next load-more asks for page 4 again.
                pageNo++;
                billByType();
            }
        });
    }

    @Override
    public void loadData() {
        // Paging is reset so the bill reply replaces the current rows.
        pageNo = 1;
        billByType();
        myInfo();
    }

    public void myInfo() {
        RetrofitClient.getInstance()
                .getApi()
                .myInfo(mUserBean.getId())
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<UserBean>(this) {
                    @Override
                    public void onHandleSuccess(UserBean userBean, String message) {
                        // The fetched profile replaces the cached one, so later clicks and
                        // requests use its address and acceptor flag.
                        mUserBean = userBean;
                        String mgAddress = mUserBean.getMgAddress();
                        String a = "" + getString(R.string.address_mg);
                        String b = "" + mUserBean.getMgBalanceAvl();
                        String c = "" + getString(R.string.mg);
                        // Balance and unit are always written. The address views and the bind link
                        // change only when an address exists, so with an empty address they keep
                        // what the layout or an earlier reply set.
                        mTvBalance.setText(b);
                        mTvUnit.setText(c);
                        if (!TextUtils.isEmpty(mgAddress)) {
                            mTvA.setText(a);
                            mTvAddress.setText(mgAddress);
                            mTvBind.setVisibility(View.VISIBLE);
                        }
                        //是验收者
                        if (mUserBean.getIsAcceptor() == 1) {
                            mLlCds.setVisibility(View.VISIBLE);
                            mBtnCds.setVisibility(View.GONE);
                        }
                        //成为验收者
                        else if (mUserBean.getIsAcceptor() == 0) {
                            mBtnCds.setVisibility(View.VISIBLE);
                            mLlCds.setVisibility(View.GONE);
                        }

                    }
                });
    }


    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRv.setLayoutManager(layoutManager);
        mMyWalletDetaillAdapter = new MyWalletDetaillAdapter(this);
        mRv.setAdapter(mMyWalletDetaillAdapter);
    }


    private void billByType() {
        Map<String, Object> map = new HashMap<>();
        // The page number goes out under the key "offset", with a fixed page size of 10.
        map.put("offset", pageNo);
        map.put("limit", 10);
        map.put("userId", mUserBean.getId());
        map.put("type", type);
        RetrofitClient.getInstance()
                .getApi()
                .billByType(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<ArrayList<CoinBillBean>>(this) {
                    @Override
                    public void onHandleSuccess(ArrayList<CoinBillBean> coinBillBeans, String message) {
                        if (pageNo == 1) {
                            // On the first page a non-null reply replaces the rows, even when it
                            // is empty, while a null reply leaves the old rows shown; the refresh
                            // spinner stops in either case.
                            if (coinBillBeans != null) {
                                mInfoBeanList.clear();
                                mInfoBeanList = coinBillBeans;
                                mMyWalletDetaillAdapter.setNewData(mInfoBeanList);
                            }
                            mRefreshLayout.finishRefresh();
                        } else {
                            if (coinBillBeans != null && coinBillBeans.size() > 0) {
                                mInfoBeanList.addAll(coinBillBeans);
                                mMyWalletDetaillAdapter.notifyDataSetChanged();
                            } else {
                                // An empty or null later page loaded nothing, so pageNo steps back
                                // to the last page that had data.
                                pageNo--;
                            }
                            mRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A failed first page only stops the refresh spinner; a failed later page
                        // also undoes the increment made by the load-more listener.
                        if (pageNo > 1) {
                            pageNo--;
                            mRefreshLayout.finishLoadMore();
                        } else {
                            mRefreshLayout.finishRefresh();
                        }
                    }
                });
    }

    private void acceptOrderDetail(CoinBillBean coinBillBean) {
        Map<String, Object> map = new HashMap<>();
        // The detail is requested by the row's own id, and the dialog also receives the row's
        // business type.
        map.put("id", coinBillBean.getId());
        RetrofitClient.getInstance()
                .getApi()
                .acceptOrderDetail(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<FlashBean>(this) {
                    @Override
                    public void onHandleSuccess(FlashBean flashBean, String message) {
                        AcceptorDetailDialog detailDialog = new AcceptorDetailDialog(MyWalletMgDetailActivity.this, flashBean, coinBillBean.getBusinessType());
                        detailDialog.show();
                    }
                });
    }

    /**
     * 成为验收者
     */
    public void acceptorAppeal() {
        RetrofitClient.getInstance()
                .getApi()
                .acceptorAppeal(mUserBean.getId())
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void onHandleSuccess(Object object, String message) {
                        // After a successful application the server's message is shown and the
                        // profile is reloaded, so the acceptor views switch to match the new
                        // isAcceptor value.
                        ToastUtil.showCenterToast(message, ToastUtil.ToastType.SUCCESS);
                        myInfo();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned result, whatever its request or result code, reloads the first bill page
        // and the profile.
        loadData();
    }

}
