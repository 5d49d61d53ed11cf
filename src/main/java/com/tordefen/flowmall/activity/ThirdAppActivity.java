/*
 * Shows a titled vertical list of application items passed in by the caller, so loadData has
 * nothing to fetch. initView reads an ApplicationHomeBean from the "applicationHomeBean" intent
 * extra, uses its type as the title and its rows as the list. A tap on an item passes that row and
 * mUserBean to ApplicationLateUtils.clickAppItem.
 */
package com.tordefen.flowmall.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.adapter.ThirdAppAdapter;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.ApplicationHomeBean;
import com.tordefen.flowmall.bean.ApplicationHomeItemBean;
import com.tordefen.flowmall.utils.ApplicationLateUtils;

import java.util.ArrayList;
import java.util.List;

public class ThirdAppActivity extends BaseActivity {
    @BindView(R.id.tob_bar_title)
    TextView mTobBarTitle;
    @BindView(R.id.rv)
    RecyclerView mRv;
    private ThirdAppAdapter mThirdAppAdapter;
    private ApplicationHomeBean applicationHomeBean;
    private List<ApplicationHomeItemBean> mInfoBeanList = new ArrayList<>();

    @Override
    public void initView() {
        // The launching intent must carry this extra; without it getType below is called on null.
        applicationHomeBean = (ApplicationHomeBean) getIntent().getSerializableExtra("applicationHomeBean");
        mTobBarTitle.setText(applicationHomeBean.getType());
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(linearLayoutManager);
        mThirdAppAdapter = new ThirdAppAdapter(this);
        mRv.setAdapter(mThirdAppAdapter);
        // The lambda reads mInfoBeanList when the click happens, so it sees the rows assigned on
        // the next line rather than the empty list in place now, and position indexes the same
        // list the adapter shows.
        mThirdAppAdapter.setOnItemClickListener((adapter, view, position) -> ApplicationLateUtils.clickAppItem(ThirdAppActivity.this, mInfoBeanList.get(position), mUserBean));
        mInfoBeanList = applicationHomeBean.getRows();
        mThirdAppAdapter.setNewData(mInfoBeanList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks the annotated views up in the window's decor view; a missing required view
        // throws.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void loadData() {

    }


}
