/*
 * Lets the user choose a province and then lists its cities for city-agent applications. loadData
 * fetches the provinces into mProvinceBeans. Tapping the selector opens an options picker over
 * that list, and picking a province shows its name and requests its cities. The city response
 * replaces both mCityBeans and the adapter data. A child click in a row opens
 * AgentCityApplyActivity with the id of the city at the same position in mCityBeans.
 */
package com.tordefen.flowmall.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.adapter.AgentAdapter;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.ProvinceBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市代理商
 */

public class AgentCityActivity extends BaseActivity {

    @BindView(R.id.tv_tob_bar_title)
    TextView mTobBarTitle;
    @BindView(R.id.tv_select_p)
    TextView tv_select_p;
    @BindView(R.id.rv)
    RecyclerView mRv;

    AgentAdapter mAgentAdapter;

    /**
     * Empty until the province request succeeds; the click handler checks for emptiness to tell
     * whether the list has arrived.
     */
    private List<ProvinceBean> mProvinceBeans = new ArrayList<>();
    /**
     * Must stay the same list the adapter holds, because child clicks index into it by adapter
     * position.
     */
    private List<ProvinceBean> mCityBeans = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_agent_city;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        mTobBarTitle.setText(getString(R.string.city_agent));
        initRecyclerView();
    }

    @Override
    public void loadData() {
        listProvince();
    }

    private void initRecyclerView() {

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(manager);
        mAgentAdapter = new AgentAdapter(this);
        mRv.setAdapter(mAgentAdapter);

        // Fires for child views the adapter registers for clicks, not for taps on a whole row.
        mAgentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mCityBeans directly because listCity gives this same list to
                // setNewData.
                ProvinceBean provinceBean = mCityBeans.get(position);
                AgentCityApplyActivity.open(AgentCityActivity.this, provinceBean.getId());
            }
        });
    }

    //省份列表
    private void listProvince() {
        RetrofitClient.getInstance().getApi().listProvince()
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<List<ProvinceBean>>(this) {
                    @Override
                    public void onHandleSuccess(List<ProvinceBean> list, String msg) {
                        // Replaces the empty default; nothing is shown until the user opens the
                        // picker.
                        mProvinceBeans = list;
                    }
                });
    }

    //城市列表
    private void listCity(String id) {
        RetrofitClient.getInstance().getApi().listCity(id)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<List<ProvinceBean>>(this) {
                    @Override
                    public void onHandleSuccess(List<ProvinceBean> list, String msg) {
                        // Each province choice replaces the previous cities, so the list always
                        // belongs to the last province picked.
                        mCityBeans = list;
                        mAgentAdapter.setNewData(mCityBeans);
                    }
                });
    }

    @OnClick(R.id.tv_select_p)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select_p://选择省份
                // With no provinces yet the picker would have nothing to show, so a toast asks the
                // user to wait instead.
                if (mProvinceBeans.size() == 0) {
                    Toast.makeText(AgentCityActivity.this, "获取省份信息中...", Toast.LENGTH_SHORT).show();
                    return;
                }
                showAddress();
                break;
        }
    }

    private void showAddress() {
        //条件选择器：
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tv_select_p.setText(mProvinceBeans.get(options1).getName());
                String id = mProvinceBeans.get(options1).getId();
                // Each new selection sends a fresh city request keyed by the province id.
                listCity(id);
            }
        })
                .setTitleText("选择省份")
                .setCancelColor(Color.parseColor("#666666"))
                .setSubmitColor(Color.parseColor("#00CA06"))
                .setContentTextSize(20)
                .build();
        // A single column is built from mProvinceBeans as it stands when the picker opens.
        pvOptions.setPicker(mProvinceBeans);
        pvOptions.show();
    }

}
