/*
 * Shows the user's agent profile cards in a ViewPager, together with a paged list and buttons for
 * renewing, opening and viewing orders. Each onResume starts two independent requests. agentCibr
 * sets the renew buttons and remaining amounts, and myInfo reloads the user and rebuilds the pager
 * through initData. Either reply can arrive first, so the amounts are kept in fields and the
 * inflated amount TextViews are remembered, letting the later reply fill them. Selecting a page
 * calls init, which toggles the store and city panels and, for the city side, reloads the list
 * from page 1 through storeList. Renewal goes through applyAgentOrder, which requires storage
 * status 2 before it creates an order and opens PayInfoActivity.
 */
package com.tordefen.flowmall.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.adapter.AgentDetailAdapter;
import com.tordefen.flowmall.adapter.MyPagerAdapter;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.CommonBean;
import com.tordefen.flowmall.bean.MgBean;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.CopyUtils;
import com.tordefen.flowmall.utils.DensityUtil;
import com.tordefen.flowmall.utils.TimeUtils;
import com.tordefen.flowmall.utils.UserInfoUtils;
import com.tordefen.flowmall.view.dialog.CommonAlertDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AgentDetailActivity extends BaseActivity {
    @BindView(R.id.ViewPager)
    androidx.viewpager.widget.ViewPager ViewPager;
    /**
     * Page index to select after the pager is rebuilt; it comes from the "type" intent extra and
     * is 0 when the extra is absent.
     */
    int type = 0;
    @BindView(R.id.ll_city)
    LinearLayout ll_city;
    @BindView(R.id.ll_store)
    LinearLayout ll_store;
    @BindView(R.id.tv_ds)
    TextView tv_ds;
    @BindView(R.id.tv_ds_city)
    TextView tv_ds_city;
    @BindView(R.id.tob_bar_title)
    TextView mTobBarTitle;
    @BindView(R.id.tob_bar_right_text)
    TextView tobBarRightText;
    @BindView(R.id.tv_open_store)
    TextView tv_open_store;
    @BindView(R.id.tv_open_city)
    TextView tv_open_city;
    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_store_pay)
    TextView tv_store_pay;
    @BindView(R.id.tv_city_pay)
    TextView tv_city_pay;

    AgentDetailAdapter mAgentDetailAdapter;
    private CommonAlertDialog commonAlertDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_agent_detail;
    }
    /**
     * Last amounts from agentCibr; they stay null until that request succeeds. Until then a card
     * built by initData shows the text null, and agentCibr overwrites it later through the saved
     * views.
     */
    private BigDecimal  agentSurplusAmount;
    private BigDecimal  sagentSurplusAmount;
    /**
     * Amount views of the current cards, kept so agentCibr can update them if its reply comes
     * after the pager was built; each stays null while its card does not exist.
     */
    private TextView storeMgView;
    private TextView cityMgView;
    /**
     * Kept so each rebuild can remove the previous listener rather than stacking one more per
     * onResume.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    @Override
    public void initView() {
        mTobBarTitle.setText(R.string.agent);
        tobBarRightText.setText(R.string.order);
                // The extra is read once here; every later rebuild reuses it.
                type = getIntent().getIntExtra("type",0);
        initRecyclerView();
        // The refresh and load-more listeners are attached only after the adapter exists.
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, so state changed on another screen is reloaded when
        // this one comes back.
        agentCibr();
        myInfo();
    }


    private void agentCibr(){
       Map<String,Object> map = new HashMap<>();
       map.put("userId",mUserBean.getId());
       RetrofitClient.getInstance().getApi().agentCibr(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose()).subscribe(new BaseSubscriber<CommonBean>(this) {
            @Override
            public void onHandleSuccess(CommonBean bean, String message) {
                // A status of 0 hides the matching renew button; any other value shows it.
                tv_store_pay.setVisibility(bean.getSagentCrStatus() == 0?View.GONE:View.VISIBLE);
                tv_city_pay.setVisibility(bean.getAgentCrStatus() == 0?View.GONE:View.VISIBLE);
                agentSurplusAmount = bean.getAgentSurplusAmount();
                sagentSurplusAmount = bean.getSagentSurplusAmount();
                // The null checks cover a reply that arrives before initData has inflated the
                // card.
                if (storeMgView != null) storeMgView.setText(sagentSurplusAmount+"");
                if (cityMgView != null) cityMgView.setText(agentSurplusAmount+"");
            }
        });
    }

    private void applyAgentOrder(int type) {
        // Ordering needs storage status 2; otherwise offer activation first
        if(mUserBean.getStorageStatus()!= 2){
              // The dialog is built once and reused for later taps.
              if(commonAlertDialog  == null){
                  commonAlertDialog = new CommonAlertDialog(this).setMessage("开通代理商为黄金会员权益，续费需先成为黄金会员\n您是否激活").setCancelButtonText(R.string.zbjh)
                              .setSureButton(R.string.qjh, new DialogInterface.OnClickListener() {
                                  @Override
                                  public void onClick(DialogInterface dialog, int which) {
                                      dialog.dismiss();
                                      // The sure button closes the dialog before opening
                                      // OpenVipActivity with OPEN_TYPE_NORMAL.
                                      OpenVipActivity.open(AgentDetailActivity.this, OpenVipActivity.OPEN_TYPE_NORMAL);
                                  }
                              });
              }
            commonAlertDialog.show();
            // Without status 2, no order request is sent.
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mUserBean.getId());
        // type is the renewal kind chosen in onViewClicked: 3 from tv_city_pay, 4 from
        // tv_store_pay.
        map.put("type", type);
        RetrofitClient.getInstance().getApi().applyAgentOrder(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<MgBean>(this) {
                    @Override
                    public void onHandleSuccess(MgBean bean, String message) {
                        // The order's amount goes to the payment screen as a string, together with
                        // the order id.
                        PayInfoActivity.open(AgentDetailActivity.this, bean.getAmount().toString(), bean.getOrderId(), -1);
                    }
                });

    }

    public void myInfo() {
        RetrofitClient.getInstance().getApi().myInfo(mUserBean.getId())
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<UserBean>(this) {
                    @Override
                    public void onHandleSuccess(UserBean bean, String message) {
                        // Every fresh user from the server rebuilds all the pager cards.
                        initData(bean);
                    }
                });
    }

    private void initData(UserBean mUserBean) {
        // Overwrites the inherited user so later clicks and storeList use the fresh values.
        this.mUserBean = mUserBean;
        LayoutInflater inflater = LayoutInflater.from(this);
        List<View> list = new ArrayList<>();
        final Integer agent = this.mUserBean.getAgent();
        // Only agent value 2 shows the open-city button; every other value hides it.
        if (agent.intValue() == 2) {
            tv_open_city.setVisibility(View.VISIBLE);
        } else {
            tv_open_city.setVisibility(View.GONE);
        }
        // Values 2 and 3 add the store card first, so with 3 the store card is at index 0 and the
        // city card at index 1.
        if (agent.intValue() == 2 || agent.intValue() == 3) {
            // isMerchant 1 hides the open-store button; onViewClicked acts only on 0 and 2.
            if(this.mUserBean.getIsMerchant().intValue() == 1){
                tv_open_store.setVisibility(View.GONE);
            }else{
                tv_open_store.setVisibility(View.VISIBLE);
            }
            View view = inflater.inflate(R.layout.item_agent_store_detail, null);
            TextView tv_agentArea = view.findViewById(R.id.tv_agentArea);
            TextView tv_agentEndTime = view.findViewById(R.id.tv_agentEndTime);
            TextView tv_agentInvitecode = view.findViewById(R.id.tv_agentInvitecode);
            TextView tv_name = view.findViewById(R.id.tv_name);
            TextView tv_idNumber = view.findViewById(R.id.tv_idNumber);
            TextView tv_totalRechargeCny = view.findViewById(R.id.tv_totalRechargeCny);
            TextView tv_store_mg = view.findViewById(R.id.tv_store_mg);

            // The copy row copies whatever the invite-code view currently shows.
            view.findViewById(R.id.ll_copy_store).setOnClickListener(v -> {
                CopyUtils.copy(AgentDetailActivity.this, getTextString(tv_agentInvitecode));
            });
            tv_agentArea.setText(this.mUserBean.getStoreAgentArea() + getString(R.string.store_agent));
            // TimeUtils formats the store agent time as year-month-day, followed by the remaining
            // days.
            tv_agentEndTime.setText(TimeUtils.timeYearMonthDay(this.mUserBean.getStoreAgentTime()) + "   剩" + this.mUserBean.getStoreAgentSurDay() + "天");
            tv_agentInvitecode.setText(this.mUserBean.getStoreAgentInvitecode());
            tv_name.setText(this.mUserBean.getRealName());
            tv_idNumber.setText(UserInfoUtils.custNoDesensitization(this.mUserBean.getIdNumber()));
            tv_totalRechargeCny.setText(this.mUserBean.getTotalRechargeCny()+"");
            // sagentSurplusAmount may still be null if agentCibr has not answered yet; saving the
            // view lets that reply overwrite it.
            tv_store_mg.setText(sagentSurplusAmount+"");
            storeMgView = tv_store_mg;
            list.add(view);
        }
        // Values 1 and 3 add the city card; with 1 it is the only card, at index 0.
        if (agent.intValue() == 1 || agent.intValue() == 3) {
            View view = inflater.inflate(R.layout.item_agent_city_detail, null);
            TextView tv_agentArea = view.findViewById(R.id.tv_agentArea);
            TextView tv_agentEndTime = view.findViewById(R.id.tv_agentEndTime);
            TextView tv_agentInvitecode = view.findViewById(R.id.tv_agentInvitecode);
            TextView tv_name = view.findViewById(R.id.tv_name);
            TextView tv_idNumber = view.findViewById(R.id.tv_idNumber);
            TextView tv_totalRechargeCny = view.findViewById(R.id.tv_totalRechargeCny);
            TextView tv_city_mg = view.findViewById(R.id.tv_city_mg);
            view.findViewById(R.id.ll_copy_city).setOnClickListener(v -> {
                CopyUtils.copy(AgentDetailActivity.this, getTextString(tv_agentInvitecode));
            });
            tv_agentArea.setText(this.mUserBean.getAgentArea() + "代理商");
            tv_agentEndTime.setText(TimeUtils.timeYearMonthDay(this.mUserBean.getAgentTime()) + "   剩" + this.mUserBean.getAgentSurDay() + "天");
            tv_agentInvitecode.setText(this.mUserBean.getAgentInvitecode());
            tv_name.setText(this.mUserBean.getRealName());
            tv_idNumber.setText(UserInfoUtils.custNoDesensitization(this.mUserBean.getIdNumber()));
            tv_totalRechargeCny.setText(this.mUserBean.getTotalRechargeCny()+"");
            tv_city_mg.setText(agentSurplusAmount+"");
            cityMgView = tv_city_mg;
            list.add(view);
        }
        // Value 1 has only a city card, so the city panel is chosen directly; every other value
        // starts on the store panel. Example: agent 3 gives init(0) and the store panel, while
        // agent 1 gives init(1), the city panel and a list load.
        init(agent.intValue() == 1 ? 1 : 0);
        // A new adapter replaces the old cards on each rebuild.
        ViewPager.setAdapter(new MyPagerAdapter(list));
        // Leaves a 15 dp gap between cards, converted to pixels by DensityUtil.
        ViewPager.setPageMargin(DensityUtil.dip2px(this, 15.0f));
        if (pageChangeListener != null) ViewPager.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Position 0 is treated as the store panel and any other position as the city
                // panel.
                init(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        };
        ViewPager.addOnPageChangeListener(pageChangeListener);
        // Moves to the page index from the intent; with agent 3 and type 1 the city card is
        // selected.
        ViewPager.setCurrentItem(type);

    }

    /**
     * i is 0 for the store panel; any other value shows the city panel and reloads its list from
     * page 1.
     */
    private void init(int i) {
        if (i == 0) {
            ll_store.setVisibility(View.VISIBLE);
            ll_city.setVisibility(View.GONE);
        } else {
            ll_store.setVisibility(View.GONE);
            ll_city.setVisibility(View.VISIBLE);
            loadCityData();
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(manager);
        mAgentDetailAdapter = new AgentDetailAdapter(this);
        mRv.setAdapter(mAgentDetailAdapter);
    }

    private void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts the list at page 1.
                loadCityData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Uses the same counter scheme as loadCityData: page is raised before the request
                // and lowered in the callbacks when that page comes back empty or fails.
                page++;
                storeList();
            }
        });
    }

    /**
     * Left empty here; the list loads only through init, pull-to-refresh and load-more.
     */
    @Override
    public void loadData() {

    }

    private void loadCityData() {
        page = 1;
        storeList();
    }

    /**
     * The 1-based page sent to storeList, which requests ten rows per page.
     */
    private int page = 1;
    private List<UserBean> mInfoBeanList = new ArrayList<>();

    private void storeList() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mUserBean.getId());
        map.put("limit", 10);
        map.put("page", page);
        RetrofitClient.getInstance().getApi().storeList(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<List<UserBean>>(this) {
                    @Override
                    public void onHandleSuccess(List<UserBean> list, String message) {
                        // A page-1 reply replaces the rows and ends a refresh; later pages append
                        // and end a load-more.
                        if (page == 1) {
                            if (list != null) {
                                mInfoBeanList.clear();
                                // The server's list becomes mInfoBeanList and goes to the adapter;
                                // later pages append to this same object.
                                mInfoBeanList = list;
                                mAgentDetailAdapter.setNewData(mInfoBeanList);
                            }
                            mRefreshLayout.finishRefresh();
                        } else {
                            if (list != null && list.size() > 0) {
                                mInfoBeanList.addAll(list);
                                mAgentDetailAdapter.notifyDataSetChanged();
                            } else {
                                // Example: page 4 comes back empty, so page goes back to 3 and the
                                // next load-more asks for 4 again.
                                page--;
                            }
                            mRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A failure above page 1 came from load-more, so the counter steps back;
                        // otherwise only the refresh is ended.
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
     * R.id.order is the same id the order-list case below switches on.
     */
    @OnClick({R.id.order,R.id.tv_city_pay,R.id.tv_store_pay,R.id.tv_ds,
    R.id.tv_open_store,R.id.tv_open_city,R.id.tv_ds_city
    })
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.order:
                start(AgentOrderListActivity.class);
                break;
            case R.id.tv_city_pay:
                applyAgentOrder(3);
                break;
            case R.id.tv_store_pay:
                applyAgentOrder(4);
                break;
            // tv_ds and tv_ds_city share one action.
            case R.id.tv_ds:
            case R.id.tv_ds_city:
                start(DsActivity.class);
                break;
            // Value 0 opens the store application screen and 2 opens its success screen; other
            // values do nothing.
            case R.id.tv_open_store:
                if(mUserBean.getIsMerchant().intValue()== 0){
                    start(AgentOpenStoreActivity.class);
                }else if(mUserBean.getIsMerchant().intValue() == 2){
                    start(AgentOpenStoreSuccessActivity.class);
                }
                break;
            case R.id.tv_open_city:
                // AgentCityActivity opens only after openAgentLimit reports success.
                RetrofitClient.getInstance().getApi().openAgentLimit("1", mUserBean.getId())
                        .compose(RxScheduler.Flo_io_main())
                        .as(bindAutoDispose())
                        .subscribe(new BaseSubscriber<String>(this) {
                            @Override
                            public void onHandleSuccess(String result, String message) {
                                AgentDetailActivity.this.start(AgentCityActivity.class);
                            }
                        });
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the fields and the click handler listed on onViewClicked.
        ButterKnife.bind(this);
    }
}
