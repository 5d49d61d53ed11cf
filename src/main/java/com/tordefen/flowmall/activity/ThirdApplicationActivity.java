/*
 * Shows third-party application groups fetched from the server, with a group of the user's
 * recently used applications placed first. ButterKnife binds the title and the RecyclerView in
 * onCreate. initView sets the title and attaches a vertical adapter. Each onResume sends the
 * request again, so the list is rebuilt every time the screen comes back to the foreground. The
 * response handler drops the first server group when there is more than one, copies current URLs
 * onto the recent items by id, adds those items at the front as their own group, and passes the
 * combined list to the adapter.
 */
package com.tordefen.flowmall.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.adapter.ThirdApplicationAdapter;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.ApplicationHomeBean;
import com.tordefen.flowmall.bean.ApplicationHomeItemBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.ApplicationLateUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThirdApplicationActivity extends BaseActivity {


    @BindView(R.id.tob_bar_title)
    TextView mTobBarTitle;

    @BindView(R.id.rv)
    RecyclerView mRv;

    /**
     * Created in initRecyclerView; each successful applicationHome response replaces its whole
     * data set through setNewData.
     */
    private ThirdApplicationAdapter mThirdApplicationAdapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void initView() {
        mTobBarTitle.setText(R.string.third_app);
        initRecyclerView();
    }

    /**
     * Nothing is fetched here; the request lives in onResume so it runs again whenever the
     * activity resumes, not only on first display.
     */
    @Override
    public void loadData() {
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                this, OrientationHelper.VERTICAL, false);
        mRv.setLayoutManager(layoutManager);
        mThirdApplicationAdapter = new ThirdApplicationAdapter(this);
        mRv.setAdapter(mThirdApplicationAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume also re-reads the recent items through ApplicationLateUtils, so
        // that group is rebuilt each time the screen becomes visible.
        applicationHome();
    }

    //三方应用
    public void applicationHome() {
        Map<String, Object> map = new HashMap<>();
        map.put("acnName", "");
        RetrofitClient.getInstance().getApi()
                .applicationHome(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<List<ApplicationHomeBean>>(this) {
                    @Override
                    public void onHandleSuccess(List<ApplicationHomeBean> applicationHomeBeans, String msg) {

                        // With two or more groups the first is skipped, and a single group is
                        // kept: [A, B, C] becomes [B, C], while [A] stays [A]. subList returns a
                        // view backed by the original list, so the later add at index 0 writes
                        // through to it.
                        if (applicationHomeBeans.size() > 1) {
                            applicationHomeBeans = applicationHomeBeans.subList(
                                    1,
                                    applicationHomeBeans.size()
                            );
                        }


                        List<ApplicationHomeItemBean> applicationHomeItemBeans =
                                ApplicationLateUtils.getSearchHistory(mUserBean);

                        // For each recent item, every row of every group is scanned and the URL of
                        // a row with an equal id is copied. The break only leaves the innermost
                        // loop, so a matching row in a later group overwrites the URL again. Items
                        // with no match keep their stored URL. getId() is called on the recent
                        // item, so its id must not be null.
                        for (int i = 0; i < applicationHomeItemBeans.size(); i++) {
                            ApplicationHomeItemBean itemApplicationHomeItemBean = applicationHomeItemBeans.get(i);
                            for (int j = 0; j < applicationHomeBeans.size(); j++) {
                                ApplicationHomeBean applicationHomeBean = applicationHomeBeans.get(j);
                                List<ApplicationHomeItemBean> applicationHomeItemBeanList = applicationHomeBean.getRows();
                                for (int k = 0; k < applicationHomeItemBeanList.size(); k++) {
                                    ApplicationHomeItemBean applicationHomeItemBean = applicationHomeItemBeanList.get(k);
                                    if (itemApplicationHomeItemBean.getId().equals(applicationHomeItemBean.getId())) {
                                        itemApplicationHomeItemBean.setAcnUrl(applicationHomeItemBean.getAcnUrl());
                                        break;
                                    }
                                }
                            }
                        }

                        // The recent group is added only when at least one recent item exists. It
                        // goes in at index 0 so it shows above the server groups.
                        if (applicationHomeItemBeans.size() > 0) {
                            ApplicationHomeBean applicationHomeBean = new ApplicationHomeBean();
                            applicationHomeBean.setType("最近使用");
                            applicationHomeBean.setRows(applicationHomeItemBeans);
                            applicationHomeBeans.add(0, applicationHomeBean);
                        }

                        // An empty server list with no recent items hands the adapter an empty
                        // list.
                        mThirdApplicationAdapter.setNewData(applicationHomeBeans);

                    }
                });
    }

}
