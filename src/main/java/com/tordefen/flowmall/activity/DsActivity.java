/*
 * Shows the user's sale screen: an available balance, a grid of selectable gram amounts, and a
 * paged list of sale orders, all filled from one saleOrders request. Page 1 is fetched on every
 * resume and on pull-to-refresh, while load-more raises the shared page counter and appends. The
 * counter is stepped back when a later page comes back empty or fails. Tapping a grid cell stores
 * its label in gran, which both highlights the cell and is the amount sent by agentApplySale. A
 * successful application opens DsBankCardActivity with the returned order, and tapping a list row
 * opens DsOrderInfoActivity.
 */
package com.tordefen.flowmall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.adapter.DsOrderAdapter;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.AgentSaleOrder;
import com.tordefen.flowmall.bean.DsBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.DoubleUtil;
import com.tordefen.flowmall.utils.ToastUtil;
import com.tordefen.flowmall.widget.MyGridView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DsActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tob_bar_title)
    TextView tobBarTitle;
    @BindView(R.id.tob_bar_right_text)
    TextView tobBarRightText;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_ky)
    TextView tvKy;
    @BindView(R.id.gv)
    MyGridView gv;
    @BindView(R.id.tv_city_pay)
    TextView tvCityPay;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.mRv)
    RecyclerView mRv;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    DsOrderAdapter mAgentDetailAdapter;
    int type = 0;
    /**
     * One-based page sent with each saleOrders call. Refresh, load-more and both response paths
     * together keep it equal to the last page that actually loaded.
     */
    private int page = 1;
    /**
     * Labels shown in the grid. The apply request strips every 'g' from the chosen label to get
     * the number it sends.
     */
    private List<String> stringList = new ArrayList<>();


    /**
     * Later pages append here and only notify the adapter. This field must therefore stay the same
     * list object that setNewData received for page 1, and it must match the adapter's order for
     * row clicks.
     */
    private List<AgentSaleOrder> mInfoBeanList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_ds;
    }

    @Override
    public void initView() {
        tobBarTitle.setText(R.string.ds);
        tobBarRightText.setText(R.string.edmx);
        initRecyclerView();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to this screen, starting again from page 1.
        loadCityData();
    }

    @Override
    public void loadData() {
    }

    /**
     * Label of the selected grid cell; an empty string means nothing is chosen and blocks the
     * apply button. It is kept when the grid is refilled, so a label that comes back stays
     * highlighted.
     */
    private String gran = "";

    /**
     * Grid adapter over stringList. It recycles cell views through a tagged ViewHolder and draws
     * the cell whose label equals gran in the selected style.
     */
    BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return stringList.size();
        }

        @Override
        public Object getItem(int i) {
            return stringList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // Only a fresh cell is inflated and tagged with a holder; a recycled cell reuses the
            // holder already in its tag.
            if (view == null){

                view = View.inflate(getContext(), R.layout.item_ds, null);
                holder = new ViewHolder();
                holder.tv_text = view.findViewById(R.id.tv_text);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            holder.tv_text.setText(stringList.get(position));

            // Both branches set the background and the text color, because a recycled view may
            // still carry the other state.
            if (gran.equals(stringList.get(position))) {
                holder.tv_text.setBackgroundResource(R.drawable.shape_bg_gv2);

                holder.tv_text.setTextColor(getContext().getResources().getColor(R.color.white));
            } else {
                holder.tv_text.setBackgroundResource(R.drawable.shape_bg_gv1);

                holder.tv_text.setTextColor(getContext().getResources().getColor(R.color.color_666666));
            }

            // A new listener is set on every bind so it captures this call's position. The click
            // stores that label and redraws the whole grid, which removes the highlight from the
            // old choice.
            holder.tv_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gran = stringList.get(position);
                    notifyDataSetChanged();
                }
            });


            return view;
        }
    };

    static class ViewHolder {
        public TextView tv_text;

    }


    private void initRecyclerView() {
        //RV
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(layoutManager);

        // Row clicks index mInfoBeanList by adapter position, so the two must list the same
        // orders.
        mAgentDetailAdapter = new DsOrderAdapter(this);
        mAgentDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转详情
                Intent intent = new Intent(getContext(), DsOrderInfoActivity.class);

                // The cast selects the Serializable overload of putExtra; DsOrderInfoActivity gets
                // the order under the applySaleBean key.
                intent.putExtra("applySaleBean", (Serializable) mInfoBeanList.get(position));
                start(intent);
            }
        });
        mRv.setAdapter(mAgentDetailAdapter);
        gv.setAdapter(adapter);
    }

    /**
     * 下拉刷新和加载更多
     */
    private void initListener() {
        // Refresh goes through loadCityData, so it always restarts at page 1 and replaces the
        // list.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadCityData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; the response or error handler lowers it
                // again when nothing new arrives.
                page++;
                saleOrders();
            }
        });
    }


    private void loadCityData() {
        // Resetting to 1 makes the success handler take the replace branch instead of the append
        // branch.
        page = 1;
        saleOrders();
    }

    /**
     * Requests ten orders for the current user at the current page. Every response, whatever its
     * page, also refreshes the balance text and the whole grid.
     */
    private void saleOrders() {
        Map<String, Object> map = new HashMap<>();

        map.put("userId", mUserBean.getId());
        map.put("limit", 10);
        map.put("page", page);
        RetrofitClient.getInstance().getApi().saleOrders(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<DsBean>(this) {
                    @Override
                    public void onHandleSuccess(DsBean dsBean, String msg) {
                        tvKy.setText(DoubleUtil.doubleToString0(Double.valueOf(dsBean.getSaleMgBalanceAvl())));
                        // The grid is replaced, never appended, so it always shows the latest
                        // response's amounts.
                        stringList.clear();
                        stringList.addAll(dsBean.getGramsList());
                        adapter.notifyDataSetChanged();
                        if (page == 1) {
                            // On page 1, a null order list shows the empty-state text. A non-null
                            // list, even an empty one, hides that text and becomes the adapter's
                            // data.
                            if (dsBean.getAgentSaleOrder() != null) {
                                tvNull.setVisibility(View.GONE);
                                mInfoBeanList.clear();
                                mInfoBeanList = dsBean.getAgentSaleOrder();
                                mAgentDetailAdapter.setNewData(mInfoBeanList);
                            } else {
                                tvNull.setVisibility(View.VISIBLE);
                            }
                            mRefreshLayout.finishRefresh();
                        } else {
                            // A later page is appended only if it is non-empty; otherwise the page
                            // is stepped back. Example: page 3 returns no orders, page drops back
                            // to 2, and the next load-more asks for 3 again.
                            if (dsBean.getAgentSaleOrder() != null && dsBean.getAgentSaleOrder().size() > 0) {
                                mInfoBeanList.addAll(dsBean.getAgentSaleOrder());
                                mAgentDetailAdapter.notifyDataSetChanged();
                            } else {
                                page--;
                            }
                            mRefreshLayout.finishLoadMore();
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Errors mirror the success path. A failed later page is undone and
                        // load-more is ended; a failed first page only ends the refresh.
                        if (page > 1) {
                            page--;
                            mRefreshLayout.finishLoadMore();
                        } else {
                            mRefreshLayout.finishRefresh();
                        }
                    }
                });


    }

    /**
     * ll_right opens AountInfoActivity. tv_city_pay applies to sell the grams picked in the grid.
     */
    @OnClick({R.id.ll_right, R.id.tv_city_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_right:
                start(AountInfoActivity.class);
                break;
            case R.id.tv_city_pay:
                //申请代售所选数量
                if (gran.equals("")) {
                    ToastUtil.showCenterToast("请选择代售数量", ToastUtil.ToastType.WARN);
                    return;
                }

                Map<String, Object> map = new HashMap<>();

                // Every 'g' is removed from the label, so a label of 5g sends num "5" as a string.
                map.put("num", gran.replace("g", ""));
                map.put("userId", mUserBean.getId());
                RetrofitClient.getInstance().getApi().agentApplySale(map)
                        .compose(RxScheduler.Flo_io_main())
                        .as(bindAutoDispose())
                        .subscribe(new BaseSubscriber<AgentSaleOrder>(this) {
                            @Override
                            public void onHandleSuccess(AgentSaleOrder applySaleBean, String msg) {

                                Intent intent = new Intent(getContext(), DsBankCardActivity.class);
                                // The returned order is passed on unchanged; DsBankCardActivity
                                // reads it back from the same key and needs it to be present.
                                intent.putExtra("applySaleBean", applySaleBean);
                                start(intent);
                            }
                        });

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind finds DsActivity_ViewBinding, which fills the @BindView fields and
        // attaches the two click handlers.
        ButterKnife.bind(this);
    }
}
