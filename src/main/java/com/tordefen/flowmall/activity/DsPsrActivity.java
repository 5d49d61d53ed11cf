/*
 * Lists the user's sale orders in pages of 10, and lets the user pick a gram amount from a grid to
 * start a new one. Each vipSaleOrders reply carries the available balance, the grid's gram options
 * and one page of orders: page 1 replaces the list and later pages are appended. loadCityData
 * resets the shared page counter on resume and on pull-to-refresh. Load-more raises it, and it is
 * lowered again when a later page comes back empty or fails. A grid tap stores its text in gran,
 * and tv_city_pay sends that as "num" to agentApplySale1.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DsPsrActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rv)
    RecyclerView mRv;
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
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;


    @Override
    public int getLayoutId() {
        return R.layout.activity_dspsr;
    }


    int type = 0;
    @Override
    public void initView() {
        tobBarTitle.setText(R.string.ds);
        tobBarRightText.setVisibility(View.GONE);

        initRecyclerView();
        initListener();
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 every time the screen returns to the foreground.
        loadCityData();
    }

    /**
     * setNewData gives it mInfoBeanList on page 1; the item click reads position i from
     * mInfoBeanList, so both must refer to the same list.
     */
    DsOrderAdapter mAgentDetailAdapter;
    private void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(mLayoutManager);
        mAgentDetailAdapter = new DsOrderAdapter(this);
        // Opens DsPsrOrderInfoActivity with the tapped order as a Serializable extra under
        // "applySaleBean".
        mAgentDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(getContext(), DsPsrOrderInfoActivity.class);
                intent.putExtra("applySaleBean", mInfoBeanList.get(i));
                start(intent);
            }
        });

        mRv.setAdapter(mAgentDetailAdapter);

        // The grid adapter reads stringList, which stays empty until the first reply arrives.
        gv.setAdapter(adapter);


    }

    private void initListener() {
        //刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadCityData();
            }
        });
        //加载更多
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request, and saleOrders lowers it again if the page is
                // empty or the call fails. For example, if page 2 returns nothing, page goes back
                // to 1 and the next pull asks for 2 again.
                page++;
                saleOrders();
            }
        });
    }


    /**
     * 1-based page number sent to vipSaleOrders with every request.
     */
    private int page = 1;

    /**
     * 从第一页重新加载代售订单
     */
    private void loadCityData() {
        page = 1;
        saleOrders();
    }

    /**
     * Gram options for the grid, such as "100g"; every reply replaces them, load-more replies
     * included.
     */
    private List<String> stringList = new ArrayList<>();

    private void saleOrders() {

        Map<String, Object> linkedHashMap = new HashMap();
        linkedHashMap.put("userId", mUserBean.getId());
        // The page size is fixed at 10 orders.
        linkedHashMap.put("limit", 10);
        linkedHashMap.put("page", page);

        RetrofitClient.getInstance().getApi().vipSaleOrders(linkedHashMap).compose(RxScheduler.Flo_io_main()).as(bindAutoDispose()).subscribe(new BaseSubscriber<DsBean>(this) {
            @Override
            public void onHandleSuccess(DsBean bean, String msg) {


                tvKy.setText(DoubleUtil.doubleToString0(Double.valueOf(bean.getSaleMgBalanceAvl())));

                stringList.clear();
                stringList.addAll(bean.getGramsList());
                adapter.notifyDataSetChanged();


                // On page 1, a non-empty result replaces the list and the adapter data. An empty
                // one only shows tv_null and hides the list, and mInfoBeanList keeps whatever it
                // held before.
                if (page == 1) {
                    if (bean.getAgentSaleOrder() != null && bean.getAgentSaleOrder().size() > 0) {
                        tvNull.setVisibility(View.GONE);
                        mRv.setVisibility(View.VISIBLE);
                        // clear() empties the old list object before the field is pointed at the
                        // reply's list.
                        mInfoBeanList.clear();
                        mInfoBeanList = bean.getAgentSaleOrder();
                        mAgentDetailAdapter.setNewData(mInfoBeanList);

                    } else {
                        tvNull.setVisibility(View.VISIBLE);
                        mRv.setVisibility(View.GONE);

                    }

                    mRefreshLayout.finishRefresh();

                } else {
                    if (bean.getAgentSaleOrder() != null && bean.getAgentSaleOrder().size() > 0) {
                        // Appending to mInfoBeanList and then calling notifyDataSetChanged relies
                        // on the adapter keeping the list it got from setNewData on page 1.
                        mInfoBeanList.addAll(bean.getAgentSaleOrder());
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
                // On failure, the spinner that started the call is stopped, and a failed load-more
                // undoes its page increment.
                if (page > 1) {
                    page--;
                    mRefreshLayout.finishLoadMore();
                } else {
                    mRefreshLayout.finishRefresh();
                }
            }
        });
    }

    private List<AgentSaleOrder> mInfoBeanList = new ArrayList<>();
    /**
     * The selected grid text, with "" meaning nothing is chosen. It is not reset when the options
     * reload, so an earlier choice is still sent after a refresh.
     */
    private String gran = "";
    BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return stringList.size();
        }

        @Override
        public Object getItem(int position) {
            return stringList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // The ViewHolder is kept in the row's tag so that recycled rows skip findViewById.
            DsPsrActivity.ViewHolder holder = null;
            if (convertView == null) {
                convertView = View.inflate(getContext(), R.layout.item_ds, null);
                holder = new DsPsrActivity.ViewHolder();
                holder.tv_text = (TextView) convertView.findViewById(R.id.tv_text);
                convertView.setTag(holder);
            } else {
                holder = (DsPsrActivity.ViewHolder) convertView.getTag();
            }
            holder.tv_text.setText(stringList.get(position));
            // The highlight is chosen by string equality: the cell whose text equals gran gets
            // shape_bg_gv3, and every other cell gets shape_bg_gv1.
            if (gran.equals(stringList.get(position))) {
                holder.tv_text.setBackgroundResource(R.drawable.shape_bg_gv3);
                holder.tv_text.setTextColor(getContext().getResources().getColor(R.color.color_6C4221));
            } else {
                holder.tv_text.setBackgroundResource(R.drawable.shape_bg_gv1);
                holder.tv_text.setTextColor(getContext().getResources().getColor(R.color.color_666666));

            }
            // A tap records the cell's text and redraws the grid, which moves the highlight to
            // that cell.
            holder.tv_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gran = stringList.get(position);
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }
    };

    @OnClick({ R.id.tv_city_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_city_pay:

                // An empty gran stops the request and shows a warning toast instead.
                if (gran.equals("")) {
                    ToastUtil.showCenterToast("请选择代售数量", ToastUtil.ToastType.WARN);
                    return;
                }

                Map<String, Object> linkedHashMap = new HashMap();
                // The "g" is removed so that only the number is sent, e.g. "100g" becomes "100".
                linkedHashMap.put("num", gran.replace("g", ""));
                linkedHashMap.put("userId", mUserBean.getId());
                RetrofitClient.getInstance().getApi().agentApplySale1(linkedHashMap).compose(RxScheduler.Flo_io_main()).as(bindAutoDispose()).subscribe(new BaseSubscriber<AgentSaleOrder>(this) {
                    @Override
                    public void onHandleSuccess(AgentSaleOrder bean, String msg) {
                        // On success, the returned order is passed to DsPsrBankCardActivity under
                        // the same "applySaleBean" key.
                        Intent intent = new Intent(getContext(), DsPsrBankCardActivity.class);
                        intent.putExtra("applySaleBean", bean);
                        start(intent);
                    }
                });


                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind runs DsPsrActivity_ViewBinding, which fills the @BindView fields and
        // attaches the tv_city_pay click.
        ButterKnife.bind(this);
    }

    static class ViewHolder {
        public TextView tv_text;
    }
}
