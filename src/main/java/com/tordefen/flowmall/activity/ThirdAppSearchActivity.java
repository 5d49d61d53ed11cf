/*
 * Searches applications by name as the user types and shows the matches in a grid, where tapping
 * an item passes that item and the current user to ApplicationLateUtils.clickAppItem. Each text
 * change with non-empty trimmed text sends a request whose acnName parameter is that text. A
 * sequence counter lets only the newest request's response replace the list, refresh the adapter
 * and switch between the grid and the empty image. The cancel view closes the screen.
 */
package com.tordefen.flowmall.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.adapter.ThirdAppSearchAdapter;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.ApplicationHomeItemBean;
import com.tordefen.flowmall.net.Response;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.ApplicationLateUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThirdAppSearchActivity extends BaseActivity implements TextWatcher {

    /**
     * Backing list for the grid; each response replaces it, and item clicks index into it, so it
     * must stay the same list the adapter was last given.
     */
    private List<ApplicationHomeItemBean> mInfoBeanList = new ArrayList<>();

    private ThirdAppSearchAdapter mAppSearchAdapter;
    private String acnName = "";
    /**
     * Incremented once per request; a response whose captured number no longer matches is dropped,
     * so a slow earlier search cannot overwrite newer results.
     */
    private int mSearchSeq;

    @BindView(R.id.et_app_name)
    EditText mEtAppName;
    @BindView(R.id.gv)
    GridView mGv;
    @BindView(R.id.iv_empty)
    ImageView mIvEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_third_app_search;
    }

    @Override
    public void initView() {
        initGridView();
        mEtAppName.addTextChangedListener(this);
    }

    private void initGridView() {
        mAppSearchAdapter = new ThirdAppSearchAdapter(this, mInfoBeanList);
        mGv.setAdapter(mAppSearchAdapter);
        mGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes mInfoBeanList, which setData keeps in step with what the grid
                // shows.
                ApplicationLateUtils.clickAppItem(ThirdAppSearchActivity.this, mInfoBeanList.get(position), mUserBean);
            }
        });
    }

    @Override
    public void loadData() {

    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        this.finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimmed, so whitespace-only or cleared input sends no request and the previous results
        // stay on screen.
        acnName = s.toString().trim();
        if (!TextUtils.isEmpty(acnName)) {
            applicationSearch();
        }
    }

    public void applicationSearch() {
        Map<String, Object> reqParams = new HashMap<>();
        reqParams.put("acnName", acnName);
        // Captured per request: typing "a" then "ab" issues 1 then 2; if response 1 arrives after
        // response 2, it finds mSearchSeq at 2 and returns early.
        final int seq = ++mSearchSeq;
        RetrofitClient.getInstance()
                .getApi()
                .applicationSearch(reqParams)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new Consumer<Response<List<ApplicationHomeItemBean>>>() {
                    @Override
                    public void accept(Response<List<ApplicationHomeItemBean>> res) throws Exception {
                        if (seq != mSearchSeq) {
                            return;
                        }
                        mInfoBeanList = res.getResult();
                        // An empty result shows the empty image and hides the grid; any result
                        // hides the image and shows the grid.
                        mIvEmpty.setVisibility(mInfoBeanList.size() > 0 ? View.GONE : View.VISIBLE);
                        mGv.setVisibility(mInfoBeanList.size() > 0 ? View.VISIBLE : View.GONE);
                        mAppSearchAdapter.setData(mInfoBeanList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }
}
