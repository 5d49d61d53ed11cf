/*
 * Shows a paged list of the current user's bill records in a RecyclerView inside a pull-to-refresh
 * layout, ten records per page from the billByType endpoint. The opener passes a bill type as the
 * "type" extra, which initView reads before it builds the list and the listeners. loadData resets
 * to page 1; pull-down calls loadData, and pull-up raises offset and asks for the next page. Both
 * request paths share offset and mInfoBeanList: page 1 replaces the rows and later pages append to
 * them. In the TYPE_MG list, tapping a row of business type 8 fetches an order detail and shows it
 * in a dialog.
 */
package com.tordefen.flowmall.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.adapter.BillAdapter;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.CoinBillBean;
import com.tordefen.flowmall.bean.FlashBean;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.SpUtils;
import com.tordefen.flowmall.view.dialog.AcceptorDetailDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tob_bar_title)
    TextView mTobBarTitle;
    /**
     * Page number sent as "page", starting at 1. Pull-up raises it before the request, and the
     * callbacks lower it again when that page comes back empty or fails, so the next pull asks for
     * the same page.
     */
    private int offset = 1;
    private BillAdapter mMarketSellAdapter;
    /**
     * Rows behind the list. On page 1 this field is replaced by the response list, and that same
     * list is passed to setNewData. onItemClick indexes into this field by adapter position, so
     * its order must match what is shown.
     */
    private List<CoinBillBean> mInfoBeanList = new ArrayList<>();
    private AcceptorDetailDialog acceptorDetailDialog;

    /**
     * Bill type codes sent to the server as "type". TYPE_MG loads through billByType, and any
     * other value loads through cnyBill.
     */
    public static int TYPE_MG = 2;
    public static int TYPE_EDU = 4;
    public static int TYPE_PSR = 5;
    public static int TYPE_YUE = 6;

    /**
     * Stays -1 until initView reads the extra, and stays -1 if the extra is missing; -1 routes
     * every load to cnyBill.
     */
    private int type = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_refresh_list;
    }

    /**
     * Starts the screen for the given bill type, unless checkDoubleClick1 finds that the same
     * screen was requested within the last 500 ms.
     */
    public static void open(Activity context, int type) {
        Intent intent = new Intent(context, BillActivity.class);
        intent.putExtra("type", type);
        if (checkDoubleClick1(intent)) {
            Intent intent1 = new Intent(context, BillActivity.class);
            intent1.putExtra("type", type);
            context.startActivity(intent1);
        }
    }

    /**
     * Static, so every call of checkDoubleClick1 shares them: the previous target's tag and the
     * uptime of that call.
     */
    private static String mActivityJumpTag;
    private static long mClickTime;

    /**
     * Returns false when the target equals the previous call's target and that call was at most
     * 500 ms ago. Example: calls at uptime 10000 and 10400 for BillActivity give true, then false
     * (10000 >= 9900); a third call at 11000 gives true (10400 < 10500). Every call records its
     * tag and time, even a rejected one, so rapid taps keep pushing the window forward. An intent
     * with neither a component nor an action is always allowed and leaves the stored state
     * unchanged.
     */
    public static boolean checkDoubleClick1(Intent target) {
        boolean flag = true;
        // 这里获取到的标签表示将要跳转到的Activity
        String tag;
        if (target.getComponent() != null) {
            tag = target.getComponent().getClassName();
        } else {
            if (target.getAction() == null) {
                return true;
            } else {
                tag = target.getAction();
            }
        }
        if (tag.equals(mActivityJumpTag)) {
            // 防止重复打开
            if (mClickTime >= SystemClock.uptimeMillis() - 500) {
                flag = false;
            }
        }
        //记录将要跳转的Activity
        mActivityJumpTag = tag;
        mClickTime = SystemClock.uptimeMillis();
        return flag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through BillActivity_ViewBinding, using the activity's decor
        // view.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        mTobBarTitle.setText(R.string.bill);
        // Defaults to -1 when the opener passed no type.
        type = getIntent().getIntExtra("type", -1);
        initRecyclerView();
        initListener();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void loadData() {
        // Every load through here is a page-1 load, so its result replaces the list instead of
        // appending to it.
        offset = 1;
        if (type == TYPE_MG) {
            billByType();
        } else {
            cnyBill();
        }
    }

    /**
     * Requests page offset of TYPE_MG records. It uses mUserBean as the base class holds it, while
     * cnyBill first re-reads the user from storage.
     */
    private void billByType() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", offset);
        map.put("limit", 10);
        map.put("userId", mUserBean.getId());
        map.put("type", TYPE_MG);
        RetrofitClient.getInstance().getApi().billByType(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<ArrayList<CoinBillBean>>(this) {
                    @Override
                    public void onHandleSuccess(ArrayList<CoinBillBean> userRechargeRecords, String message) {
                        // Page 1: a non-null response replaces the rows, and an empty one leaves
                        // the adapter with no rows. A null response keeps the old rows. The
                        // refresh spinner is stopped in every case.
                        if (offset == 1) {
                            if (userRechargeRecords != null) {
                                mInfoBeanList.clear();
                                mInfoBeanList = userRechargeRecords;
                                mMarketSellAdapter.setNewData(mInfoBeanList);
                            }
                            mRefreshLayout.finishRefresh();
                        } else {
                            // Later pages: new rows are appended. A null or empty page means there
                            // is no more data, so offset goes back to the last page that had rows.
                            if (userRechargeRecords != null && userRechargeRecords.size() > 0) {
                                mInfoBeanList.addAll(userRechargeRecords);
                                mMarketSellAdapter.notifyDataSetChanged();
                            } else {
                                offset--;
                            }
                            mRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (offset > 1) {
                            offset--;
                            mRefreshLayout.finishLoadMore();
                        } else {
                            mRefreshLayout.finishRefresh();
                        }
                    }
                });
    }

    private void initListener() {

        mMarketSellAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only rows with business type 8 in the TYPE_MG list open a detail; other taps do
                // nothing. The tapped row's id is sent to acceptOrderDetail.
                if (type == TYPE_MG && (mInfoBeanList.get(position).getBusinessType() == 8)) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", mInfoBeanList.get(position).getId());
                    RetrofitClient.getInstance().getApi().acceptOrderDetail(map)
                            .compose(RxScheduler.Flo_io_main())
                            .as(bindAutoDispose())
                            .subscribe(new BaseSubscriber<FlashBean>(BillActivity.this) {
                                @Override
                                public void onHandleSuccess(FlashBean data, String message) {
                                    // Copies the row's amount into both the accept amount and the
                                    // MG accept amount of the returned detail. The dialog then
                                    // shows it in mode 8.
                                    if (!TextUtils.isEmpty(mInfoBeanList.get(position).getAmount() + "")) {
                                        data.setAcceptAmount(mInfoBeanList.get(position).getAmount());
                                        data.setAcceptMgAmount(mInfoBeanList.get(position).getAmount());
                                    }
                                    acceptorDetailDialog = new AcceptorDetailDialog(BillActivity.this, data, 8);
                                    acceptorDetailDialog.show();
                                }
                            });
                }
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request; the callbacks undo it on an empty page or an error.
                offset++;
                if (type == TYPE_MG) {
                    billByType();
                } else {
                    cnyBill();
                }
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(BillActivity.this, LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(layoutManager);
        mMarketSellAdapter = new BillAdapter(BillActivity.this);
        mRv.setAdapter(mMarketSellAdapter);
        // item_empty is inflated without a parent and shown by the adapter when it has no rows.
        mMarketSellAdapter.setEmptyView(LayoutInflater.from(BillActivity.this).inflate(R.layout.item_empty, null));
    }

    /**
     * Requests page offset of records for this screen's type. It first rebuilds mUserBean from the
     * JSON stored under "user", so it picks up a cached user that another screen has rewritten.
     * Unlike billByType, it sends limit as the string "10" and sends the screen's own type.
     */
    private void cnyBill() {
        mUserBean = new Gson().fromJson(SpUtils.getString("user"), UserBean.class);
        Map<String, Object> map = new HashMap<>();
        map.put("limit", "10");
        map.put("page", offset);
        map.put("type", type);
        map.put("userId", mUserBean.getId());
        RetrofitClient.getInstance().getApi().billByType(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<ArrayList<CoinBillBean>>(this) {
                    @Override
                    public void onHandleSuccess(ArrayList<CoinBillBean> userRechargeRecords, String message) {
                        // Page-1 replacement, load-more append and rollback behave the same as in
                        // billByType's handler.
                        if (offset == 1) {
                            if (userRechargeRecords != null) {
                                mInfoBeanList.clear();
                                mInfoBeanList = userRechargeRecords;
                                mMarketSellAdapter.setNewData(mInfoBeanList);
                            }
                            mRefreshLayout.finishRefresh();
                        } else {
                            if (userRechargeRecords != null && userRechargeRecords.size() > 0) {
                                mInfoBeanList.addAll(userRechargeRecords);
                                mMarketSellAdapter.notifyDataSetChanged();
                            } else {
                                offset--;
                            }
                            mRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (offset > 1) {
                            offset--;
                            mRefreshLayout.finishLoadMore();
                        } else {
                            mRefreshLayout.finishRefresh();
                        }
                    }
                });
    }
}
