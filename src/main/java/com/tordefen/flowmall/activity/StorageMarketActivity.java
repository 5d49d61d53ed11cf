/*
 * Shows a paged list of market sell orders, lets the user buy one or fast-sell, and searches
 * orders by typed text. Listing requests go through getAllOrderOnSale with the payType filter and
 * search requests through marketSeacrh. Both feed setData, which replaces the list on page 1 and
 * appends on later pages. The shared pageNo field is reset to 1 by loadData and by each text
 * change, raised by load-more, and lowered again when a later page fails or comes back empty.
 * Buying and fast-selling both pass through show, which asks for the payment password before the
 * request is sent; a success reloads page 1.
 */
package com.tordefen.flowmall.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.adapter.StorageMarketAdapter;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.StorageMarketBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.Response;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.PopupWindowUtil;
import com.tordefen.flowmall.utils.ToastUtil;
import com.tordefen.flowmall.view.dialog.FastSellDialog;
import com.tordefen.flowmall.view.dialog.StorageMarketBuyDialog;
import com.tordefen.flowmall.view.dialog.SuccessTipDialog;
import com.jaeger.library.StatusBarUtil;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements TextWatcher itself so that edits in the search box drive searching through
 * afterTextChanged.
 */
public class StorageMarketActivity extends BaseActivity implements TextWatcher{


    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.rl_search)
    RelativeLayout mRlSearch;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_filter)
    LinearLayout mLlFilter;
    /**
     * Search input; its text is sent as the search flag, and whether it is empty decides if
     * load-more pages the search or the full listing.
     */
    @BindView(R.id.et_phone)
    EditText mEtPhone;

    /**
     * 分页数
     */
    private int pageNo = 1;
    /**
     * 支付类型筛选
     */
    private int payType = 4;

    /**
     * Created in initRecyclerView; initListener attaches the row click listener to it, so it must
     * exist first.
     */
    private StorageMarketAdapter mStorageMarketAdapter;

    /**
     * Rows currently shown; row clicks read from it by adapter position, so it has to match what
     * the list displays.
     */
    private List<StorageMarketBean> mInfoBeanList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_storage_market;
    }

    @Override
    public void initView() {
        initRecyclerView();
        // Must run after initRecyclerView, which creates the adapter this call attaches the item
        // listener to.
        initListener();
        mEtPhone.addTextChangedListener(this);
    }

    private void initListener() {
        // The buy button of a row opens the buy dialog for that row; its callback closes the
        // dialog and calls show with type 1 and the row id, so the password step ends in
        // marketBuy.
        mStorageMarketAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_buy_his) {//点击购买
                StorageMarketBuyDialog storageMarketBuyDialog = new StorageMarketBuyDialog(this);
                storageMarketBuyDialog.setData(mInfoBeanList.get(position)).setClickListener((motivatePushEmptyDialog, psrNum, type, money) -> {
                    show(1, psrNum, type, mInfoBeanList.get(position).getId(), money);
                    motivatePushEmptyDialog.dismiss();
                }).show();
            }
        });
        // Pull-to-refresh always reloads the unsearched listing from page 1, whether or not a
        // search text is present.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> loadData());
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is raised before the request; if that page fails or is empty the handlers
            // step it back, so a failed page 3 leaves pageNo at 2 and the next pull asks for page
            // 3 again.
            pageNo += 1;
            // The search text picks the source of the next page, so paging continues in the same
            // result set the first page came from.
            if (!TextUtils.isEmpty(mEtPhone.getText())) {
                marketSeacrh(mEtPhone.getText().toString());
            } else {
                getAllOrderOnSale();
            }
        });
    }


    /**
     * 购买
     */
    private void marketBuy(String payPwd, String buyAmount, int payType, String orderId) {
        // Sends the password, amount, order id, chosen pay type and the current user's id; on
        // success page 1 is reloaded and the bought amount is formatted into the success message.
        Map<String, Object> map = new HashMap<>();
        map.put("payPwd", payPwd);
        map.put("buyAmount", buyAmount);
        map.put("orderId", orderId);
        map.put("payType", payType);
        map.put("userId", mUserBean.getId());

        RetrofitClient.getInstance().getApi().marketBuy(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void onHandleSuccess(Object iWrapper, String message) {
                        loadData();
                        new SuccessTipDialog(StorageMarketActivity.this).setSuccessTitle(R.string.buy_success).setSuccessMessage(String.format(getString(R.string.buy_success_num), buyAmount)).show();
                    }
                });
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRv.setLayoutManager(manager);
        mStorageMarketAdapter = new StorageMarketAdapter(this);
        mRv.setAdapter(mStorageMarketAdapter);
        // 无数据时显示的视图
        View view = LayoutInflater.from(this).inflate(R.layout.item_empty, null);
        mStorageMarketAdapter.setEmptyView(view);

    }


    @Override
    public void loadData() {
        // Any full reload restarts at page 1, so setData takes its replace branch.
        pageNo = 1;
        getAllOrderOnSale();
    }

    /**
     * 获取所有的订单
     */
    private void getAllOrderOnSale() {
        Map<String, Object> map = new HashMap<>();
        // The field's current filter code goes with every listing request; 4 is the ALL entry
        // built in showPop.
        map.put("payType", payType);
        map.put("pageNo", pageNo);
        // Page size is fixed at 10 here and in marketSeacrh.
        map.put("pageSize", 10);

        RetrofitClient.getInstance().getApi().getAllOrderOnSale(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<List<StorageMarketBean>>(this) {
                    @Override
                    public void onHandleSuccess(List<StorageMarketBean> iWrapper, String message) {
                        setData(iWrapper);

                    }

                    @Override
                    public void onError(Throwable t) {
                        // setData is not reached on failure, so the pull indicator is closed here,
                        // and a failed load-more also undoes its pageNo increment.
                        super.onError(t);
                        if (pageNo > 1) {
                            pageNo -= 1;
                            mRefreshLayout.finishLoadMore();
                        } else {
                            mRefreshLayout.finishRefresh();
                        }
                    }
                });

    }

    /**
     * 填充列表
     */
    private void setData(List<StorageMarketBean> mInfoBeanList) {
        // pageNo decides replace versus append, so it must still hold the requested page when the
        // answer arrives.
        if (pageNo == 1) {
            // A null page-1 answer keeps the old rows but still ends the refresh indicator.
            if (mInfoBeanList != null) {
                this.mInfoBeanList.clear();
                this.mInfoBeanList = mInfoBeanList;
                mStorageMarketAdapter.setNewData(mInfoBeanList);
            }
            mRefreshLayout.finishRefresh();
        } else {
            // An empty later page means no more rows: the load-more increment is undone so the
            // same page is asked for next time.
            if (mInfoBeanList != null && mInfoBeanList.size() > 0) {
                this.mInfoBeanList.addAll(mInfoBeanList);
                mStorageMarketAdapter.notifyDataSetChanged();
            } else {
                pageNo -= 1;
            }
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }


    @OnClick({R.id.iv_search, R.id.ll_filter, R.id.ll_my_trade, R.id.tv_fast_sell,R.id.tv_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search://搜索
                mRlSearch.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_fast_sell://快速出售
                // Fast sell stops when unRealNameAuth returns true; the dialog's amount goes to
                // show with type 2 and payType -1, so the password step shows the psr unit and
                // ends in fastSale.
                if (unRealNameAuth()) return;
                FastSellDialog fastSellDialog = new FastSellDialog(this);
                fastSellDialog.setClickListener((fastSellDialog1, amount) -> {
                    fastSellDialog1.dismiss();
                    show(2, amount, -1, "", "");
                }).show();
                break;
            case R.id.ll_my_trade://我的交易
                start(MyTradeActivity.class);
                break;
            case R.id.ll_filter://筛选
                showPop();
                break;
            case R.id.tv_cancle://取消搜索
                mRlSearch.setVisibility(View.GONE);
                // Clearing the text restores the full listing; if the box is already empty nothing
                // is reloaded.
                if(!TextUtils.isEmpty(mEtPhone.getText())){
                    mEtPhone.getText().clear();
                    loadData();
                }
                break;
        }
    }

    /**
     * type picks the request (2 for fast sell, anything else buys), while the payType parameter,
     * not the field, picks the hint and unit shown; psrNum is the amount sent either way. Returns
     * early when unSetPayPwd is true, and an unmatched payType leaves the dialog's own texts.
     */
    public void show(int type, String psrNum, int payType, String orderId, String money) {
        if (unSetPayPwd()) return;
        PayPassDialog payPassDialog = new PayPassDialog(this);
        PayPassView payViewPass = payPassDialog.getPayViewPass();
        switch (payType) {
            case 3://mg
                payViewPass.setHintText(getString(R.string.buy_mg_pay)).setTvPayUnit(getResources().getString(R.string.mg)).setTvPayMoney(money);
                break;
            case 2://usdt
                payViewPass.setHintText(getString(R.string.buy_usdt_pay)).setTvPayUnit(getResources().getString(R.string.usdt)).setTvPayMoney(money);
                break;
            case 1://cny
                payViewPass.setHintText(getString(R.string.buy_cny_pay)).setTvPayUnit(getResources().getString(R.string.cny)).setTvPayMoney(money);
                break;
            case -1://psr
                payViewPass.setTvPayUnit(getResources().getString(R.string.psr)).setTvPayMoney(psrNum);
                break;
        }

        payViewPass.setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String psd) {
                // The typed password reaches a request only from here, after the dialog is closed;
                // close and forget only dismiss.
                payPassDialog.dismiss();
                if (type == 2) {//快速交易
                    fastSale(psd, psrNum);

                } else { //购买
                    marketBuy(psd, psrNum, payType, orderId);

                }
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
     * 快速出售
     */
    private void fastSale(String payPwd, String saleAmount) {
        // Sends password, amount and user id; success reloads page 1 and shows a fixed success
        // text.
        Map<String, Object> map = new HashMap<>();
        map.put("payPwd", payPwd);
        map.put("saleAmount", saleAmount);
        map.put("userId", mUserBean.getId());

        RetrofitClient.getInstance().getApi().fastSale(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void onHandleSuccess(Object iWrapper, String message) {
                        loadData();
                        new SuccessTipDialog(StorageMarketActivity.this).setSuccessTitle(R.string.fast_sell_success).setSuccessMessage(R.string.fast_sell_success_mg).show();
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
        // Each edit starts a fresh search from page 1; emptying the box falls back to the full
        // listing through loadData.
        if(!TextUtils.isEmpty(s)){
            pageNo = 1;
            marketSeacrh(s.toString());
        }else{
            loadData();
        }
    }

    /**
     * 手机号 搜索
     */
    private void marketSeacrh(String seacrhFlag) {
        Map<String, Object> map = new HashMap<>();
        // No payType is put in the search request, so the filter chosen in showPop is not sent
        // with searches.
        map.put("seacrhFlag",seacrhFlag);
        map.put("pageNo", pageNo);
        map.put("pageSize", 10);

        // Uses plain consumers instead of BaseSubscriber, so errors are reported here as a
        // centered toast of the exception message.
        RetrofitClient.getInstance().getApi().marketSeacrh(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe((Consumer<Response>) response -> {
                    // An answer for an earlier search text is dropped.
                    if (seacrhFlag.equals(mEtPhone.getText().toString())) {
                        setData((List<StorageMarketBean>) response.getResult());
                    }
                }, throwable -> {
                    ToastUtil.showCenterToast(String.valueOf(throwable.getMessage()), ToastUtil.ToastType.ERROR);
                    // Only a failed load-more steps pageNo back and ends its indicator; a failed
                    // first-page search changes neither pageNo nor the list.
                    if (pageNo > 1) {
                        pageNo -= 1;
                        mRefreshLayout.finishLoadMore();
                    }
                });

    }


    private void showPop() {
        // Builds four filter entries, each with a display symbol, a payType code and an icon; the
        // popup click reads them back by position.
        List<Map> popList = new ArrayList<>();
        Map<String, Object> mapCNY = new HashMap<>();
        mapCNY.put("symbol", "CNY");
        mapCNY.put("payType", 1);
        mapCNY.put("resId", R.drawable.c);
        popList.add(mapCNY);

        Map<String, Object> mapUSDT = new HashMap<>();
        mapUSDT.put("payType", 2);
        mapUSDT.put("symbol", "USDT");
        mapUSDT.put("resId", R.drawable.u);
        popList.add(mapUSDT);

        Map<String, Object> mapMG = new HashMap<>();
        mapMG.put("payType", 3);
        mapMG.put("symbol", "MG");
        mapMG.put("resId", R.drawable.m);
        popList.add(mapMG);

        Map<String, Object> mapAll = new HashMap<>();
        mapAll.put("payType", 4);
        mapAll.put("symbol", "ALL");
        mapAll.put("resId", R.drawable.die);
        popList.add(mapAll);

        PopupWindowUtil popupWindowUtil = new PopupWindowUtil(this, popList);
        popupWindowUtil.setItemClickListener((adapter, view, position, id) -> {
            popupWindowUtil.dismiss();
            int payTypeTemp = (int) popList.get(position).get("payType");
            // Choosing the current filter again does nothing; a new one is stored and the listing
            // reloads from page 1.
            if (payType != payTypeTemp) {
                payType = payTypeTemp;
                loadData();
            }
        });
        popupWindowUtil.showAsDropDown(this, mLlFilter);
    }


}
