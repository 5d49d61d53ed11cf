/*
 * Shows the user's Mg available and frozen balances above a paged list of type 2 bill records,
 * with pull-to-refresh and load-more. pageNo is shared state: refresh sets it to 1, load-more
 * advances it, and billByType rolls it back when a later page comes back empty or fails.
 * mInfoBeanList is the same list the adapter displays, so item clicks index into it. A button
 * opens a recharge dialog, whose amount goes through mgRechargeOrExtract to MgPayUtil; other
 * buttons open the extraction and frozen-amount screens.
 */
package com.tordefen.flowmall.fragment.subfragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.activity.EduFreezeActivity;
import com.tordefen.flowmall.activity.MyWalletMgOutActivity;
import com.tordefen.flowmall.adapter.MyWalletDetaillAdapter;
import com.tordefen.flowmall.base.BaseFragment;
import com.tordefen.flowmall.bean.CoinBillBean;
import com.tordefen.flowmall.bean.FlashBean;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.MgPayUtil;
import com.tordefen.flowmall.utils.ToastUtil;
import com.tordefen.flowmall.view.dialog.AcceptorDetailDialog;
import com.tordefen.flowmall.view.dialog.RechargeMgDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MgFragment extends BaseFragment {

    @BindView(R.id.tv_mg_num)
    TextView mTvMgNum;
    @BindView(R.id.tv_freezing_mg)
    TextView tv_freezing_mg;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * The page number starts at 1 and is sent as offset; it is always the last page the list is
     * believed to hold.
     */
    private int pageNo = 1;
    private MyWalletDetaillAdapter mMyWalletDetaillAdapter;

    /**
     * Must stay the same instance the adapter shows: item clicks and appended pages both use it by
     * position.
     */
    private List<CoinBillBean> mInfoBeanList = new ArrayList<>();

    public static MgFragment newInstance() {
        return new MgFragment();
    }

    @Override
    protected void initView(View view) {
        // initListener registers a listener on the adapter, so initRecyclerView must run first.
        initRecyclerView();
        initListener();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mRv.setLayoutManager(layoutManager);
        mMyWalletDetaillAdapter = new MyWalletDetaillAdapter(mContext);
        mRv.setAdapter(mMyWalletDetaillAdapter);
    }

    private void initListener() {
        mMyWalletDetaillAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only records with business type 8 open a detail dialog; taps on any other record
                // do nothing.
                CoinBillBean data = mInfoBeanList.get(position);
                if (data.getBusinessType() == 8) {
                    acceptOrderDetail(data);
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                billByType();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; billByType undoes this if the page
                // turns out empty or the request fails.
                pageNo++;
                billByType();
            }
        });
    }

    @Override
    protected void loadData() {
        // Resets to the first page so a reload replaces the list rather than appending to it.
        pageNo = 1;
        billByType();
        myInfo();
    }

    public void myInfo() {
        RetrofitClient.getInstance().getApi()
                .myInfo(mUserBean.getId())
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<UserBean>(this) {
                    @Override
                    public void onHandleSuccess(UserBean data, String message) {
                        mUserBean = data;
                        mTvMgNum.setText(mUserBean.getMgBalanceAvl()+"");
                        tv_freezing_mg.setText(mUserBean.getMgBalanceFrozen()+"");
                    }
                });
    }

    private void billByType() {
        Map<String, Object> map = new HashMap<>();
        // offset is a page number, not an item count: with limit 10, pageNo 3 asks for the third
        // page of ten.
        map.put("offset", pageNo);
        map.put("limit", 10);
        map.put("userId", mUserBean.getId());
        map.put("type", 2);
        RetrofitClient.getInstance().getApi().billByType(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<ArrayList<CoinBillBean>>(this) {
                    @Override
                    public void onHandleSuccess(ArrayList<CoinBillBean> data, String message) {
                        // Page 1 replaces the list, but a null response keeps the old rows; the
                        // refresh indicator is finished either way.
                        if (pageNo == 1) {
                            if (data != null) {
                                mInfoBeanList.clear();
                                // Assigning the response list and passing it to setNewData keeps
                                // mInfoBeanList and the adapter on the same list, so later addAll
                                // calls show up after notifyDataSetChanged.
                                mInfoBeanList = data;
                                mMyWalletDetaillAdapter.setNewData(mInfoBeanList);
                            }
                            mRefreshLayout.finishRefresh();
                        } else {
                            if (data != null && data.size() > 0) {
                                mInfoBeanList.addAll(data);
                                mMyWalletDetaillAdapter.notifyDataSetChanged();
                            } else {
                                // An empty page steps back. For example, pageNo 3 returning
                                // nothing resets it to 2, so the next load-more asks for page 3
                                // again.
                                pageNo--;
                            }
                            mRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // pageNo above 1 means a load-more failed, so that page is undone and the
                        // load-more indicator is stopped; otherwise the refresh indicator is
                        // stopped.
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
        map.put("id", coinBillBean.getId());
        RetrofitClient.getInstance().getApi().acceptOrderDetail(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<FlashBean>(this) {
                    @Override
                    public void onHandleSuccess(FlashBean data, String message) {
                        // The dialog gets the fetched details plus the business type of the record
                        // that was tapped.
                        new AcceptorDetailDialog(mContext, data, coinBillBean.getBusinessType()).show();
                    }
                });
    }

    //申诉
    public void acceptorAppeal() {
        // Posts the appeal for the current user; on success it shows the server's message as a
        // centered toast and reloads the balances.
        RetrofitClient.getInstance().getApi().acceptorAppeal(mUserBean.getId())
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void onHandleSuccess(Object data, String mgg) {
                        ToastUtil.showCenterToast(mgg, ToastUtil.ToastType.SUCCESS);
                        myInfo();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mg;
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view inflated by super.onCreateView; the Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.btn_recharge, R.id.btn_tiqu, R.id.ll_freezing_mg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_recharge:
                // The dialog returns the entered amount as a string, which is passed unchanged to
                // the recharge request.
                new RechargeMgDialog(mContext).setClickListener((dialog, mgNum) -> {
                    dialog.dismiss();
                    mgRechargeOrExtract(mgNum);
                }).show();
                break;
            case R.id.btn_tiqu:
                // Extraction is not opened when unRealNameAuth() returns true.
                if (unRealNameAuth()) return;
                // Started for a result, but this class does not override onActivityResult.
                startForResult(MyWalletMgOutActivity.class);
                break;
            case R.id.ll_freezing_mg:
                start(new Intent(mContext, EduFreezeActivity.class).putExtra("type", 2));//冻结金额
                break;
        }
    }

    /**
     * The amount is sent as the string from the dialog with type 1; the returned string goes to
     * MgPayUtil to continue the payment.
     */
    private void mgRechargeOrExtract(String num) {
        Map<String, Object> map = new HashMap<>();
        map.put("amount", num);
        map.put("userId", mUserBean.getId());
        map.put("type", 1);//1充值
        RetrofitClient.getInstance().getApi().mgRechargeOrExtract(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<String>(this) {
                    @Override
                    public void onHandleSuccess(String data, String message) {
                        MgPayUtil.walletGoldPayActivity(mContext, data);
                    }
                });
    }
}
