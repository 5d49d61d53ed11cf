/*
 * Shows one of two paged bill lists for the current user, chosen by the int type extra: type 1
 * loads quota bills from quotaBillView, and any other value loads interest bills from
 * interestBillView. open starts the screen through a static double-tap guard. loadData and
 * pull-to-refresh reset offset to 1, while load-more increments it. billByType and psrBill each
 * send offset as the page with a limit of 10, then replace rows, append rows or roll back in their
 * callbacks. Both request paths share offset, mInfoBeanList and the one adapter.
 */
package com.tordefen.flowmall.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.adapter.VipBillAdapter;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.bean.VipBillBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.SpUtils;
import com.tordefen.flowmall.view.dialog.AcceptorDetailDialog;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipBillActivity extends BaseActivity {
    /**
     * Compared against the type extra. Any value other than TYPE_MG, including TYPE_PSR and the -1
     * default, selects the interest bill.
     */
    public static int TYPE_MG = 1;
    public static int TYPE_PSR = 2;

    @BindView(R.id.tob_bar_title)
    TextView mTobBarTitle;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Page number sent as page. A value of 1 means the next success replaces the list, and a
     * higher value means it appends; a failed or empty later page decrements it back.
     */
    private int offset = 1;
    private List<VipBillBean> mInfoBeanList = new ArrayList<>();
    private VipBillAdapter mMarketSellAdapter;
    private int type = -1; //1.代售额度账单
    private AcceptorDetailDialog acceptorDetailDialog;

    /**
     * Passes type as the extra that initView reads, and starts the activity only when
     * checkDoubleClick1 lets the request through.
     */
    public static void open(Activity activity, int type) {
        //500ms 内重复跳转同一页面时忽略
        Intent intent = new Intent(activity, VipBillActivity.class);
        intent.putExtra("type", type);
        if (checkDoubleClick1(intent)) {
            activity.startActivity(intent);
        }
    }

    /**
     * These are static, so the last target and time are shared by every call of checkDoubleClick1
     * in the process.
     */
    private static String mActivityJumpTag;
    private static long mClickTime;

    /**
     * Returns false when the same target was requested within 500 ms of the last recorded request.
     */
    public static boolean checkDoubleClick1(Intent intent) {

        boolean result = true;
        String tempTag = null;
        if (intent.getComponent() != null) {
            tempTag = intent.getComponent().getClassName();
        } else if (intent.getAction() != null) {
            tempTag = intent.getAction();
        } else {
            // With neither a component nor an action there is no tag to compare, so the jump is
            // allowed and nothing is recorded.
            return result;
        }
        if (tempTag.equals(mActivityJumpTag) && mClickTime >= (SystemClock.uptimeMillis() - 500)) {
            result = false;
        }
        // The tag and time are updated even when the jump is refused, so steady taps keep being
        // refused. Taps at 1000, 1300 and 1900 ms give allowed, refused (1000 ≥ 800) and allowed
        // (1300 < 1400).
        mActivityJumpTag = tempTag;
        mClickTime = SystemClock.uptimeMillis();
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_refresh_list;
    }

    @Override
    public void initView() {
        // Read here so that loadData and the load-more listener can branch on it later.
        type = getIntent().getIntExtra("type", -1);
        if (type == TYPE_MG) {
            mTobBarTitle.setText("代售额度账单");
        } else {
            mTobBarTitle.setText("权益账单");
        }
        initRecyclerView();
        initListener();
    }

    /**
     * Also reached from pull-to-refresh. Resetting offset to 1 makes whichever request is chosen
     * replace the list.
     */
    @Override
    public void loadData() {

        offset = 1;
        if (type == TYPE_MG) {
            billByType();
        } else {
            psrBill();
        }

    }

    private void billByType() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", offset);
        map.put("limit", "10");
        map.put("userId", mUserBean.getId());
        RetrofitClient.getInstance().getApi()
                .quotaBillView(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<List<VipBillBean>>(this) {
                    @Override
                    public void onHandleSuccess(List<VipBillBean> response, String message) {
                        if (offset == 1) {
                            if (response != null) {
                                mInfoBeanList.clear();
                                // After the old list is cleared, the field points at the response
                                // list itself. Later pages are appended to that list, and it is
                                // the list passed to the adapter through setNewData.
                                mInfoBeanList = response;
                                mMarketSellAdapter.setNewData(mInfoBeanList);
                            }
                            mRefreshLayout.finishRefresh();
                        } else {
                            if (response != null && response.size() > 0) {
                                mInfoBeanList.addAll(response);
                                mMarketSellAdapter.notifyDataSetChanged();
                            } else {
                                // An empty or null later page undoes the increment from
                                // onLoadMore. If offset 3 comes back empty it returns to 2, so the
                                // next load-more asks for 3 again.
                                offset--;
                            }
                            mRefreshLayout.finishLoadMore();
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // An offset above 1 means a load-more failed, so it is rolled back and the
                        // load-more indicator stopped. A failed first page stops the refresh
                        // indicator instead.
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
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before branching, so whichever request runs asks for the next page.
                offset++;
                if (type == TYPE_MG) {
                    billByType();

                } else {
                    psrBill();
                }

            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRv.setLayoutManager(manager);
        mMarketSellAdapter = new VipBillAdapter(this);
        mRv.setAdapter(mMarketSellAdapter);
        // An item_empty layout is inflated with no parent and handed to the adapter as its empty
        // view.
        mMarketSellAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.item_empty, null));
    }

    private void psrBill() {
        // Unlike billByType, this path replaces the inherited mUserBean with one that Gson parses
        // from the string stored under "user", and only then reads its id.
        mUserBean = new Gson().fromJson(SpUtils.getString("user"), UserBean.class);
        //权益账单
        Map<String, Object> map = new HashMap<>();
        map.put("limit", "10");
        map.put("page", offset);
        map.put("userId", mUserBean.getId());
        RetrofitClient.getInstance().getApi()
                .interestBillView(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<List<VipBillBean>>(this) {
                    @Override
                    public void onHandleSuccess(List<VipBillBean> response, String message) {
                        // Same replace, append and rollback handling as billByType, working on the
                        // same offset and list.
                        if (offset == 1) {
                            if (response != null) {
                                mInfoBeanList.clear();
                                mInfoBeanList = response;
                                mMarketSellAdapter.setNewData(mInfoBeanList);
                            }
                            mRefreshLayout.finishRefresh();
                        } else {
                            if (response != null && response.size() > 0) {
                                mInfoBeanList.addAll(response);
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
