/*
 * Lists the user's records ten at a time in a RecyclerView, with pull-to-refresh and load-more.
 * loadData resets page to 1 and calls jzqRecord. A page-1 response replaces the list, and a later
 * page is appended to it. Load-more increments page before the request, and an empty response or
 * an error undoes that increment. Tapping either download button in a row asks getCertificate for
 * file type 1 or 2 for that row's apply number and saves the returned image to the gallery.
 */
package com.tordefen.flowmall.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.adapter.YbqRecordAdapter;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.YbqBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.ToastUtil;
import com.tordefen.flowmall.utils.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YbqRecordActivity extends BaseActivity {
    @BindView(R.id.tob_bar_title)
    TextView mTobBarTitle;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * 1-based page number. Example: on page 2, load-more asks for page 3; if page 3 comes back
     * empty, page returns to 2, so the next load-more asks for page 3 again.
     */
    private int page = 1;

    private YbqRecordAdapter mYbqRecordAdapter;
    /**
     * Replaced by the response list on page-1 loads; later pages are appended to it.
     */
    private List<YbqBean> mInfoBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ybq_record;
    }

    @Override
    public void initView() {
        mTobBarTitle.setText(R.string.czjl);
        initRecyclerView();
        initListener();
    }

    @Override
    public void loadData() {
        page = 1;
        jzqRecord();
    }

    private void initListener() {
        mYbqRecordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_down1:
                        // position indexes mInfoBeanList, so this relies on that list matching the
                        // adapter's rows.
                        getCertificate(1, mInfoBeanList.get(position).getJzqApplyNo());
                        break;
                    case R.id.tv_down2:
                        getCertificate(2, mInfoBeanList.get(position).getJzqApplyNo());
                        break;
                    default:
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh goes through loadData so the page number is reset to 1.
                loadData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; jzqRecord's callbacks roll it back if nothing
                // arrives.
                page++;
                jzqRecord();
            }
        });
    }

    private void getCertificate(int fileType, String applyNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mUserBean.getId());
        map.put("applyNo", applyNo);
        map.put("type", fileType);
        RetrofitClient.getInstance().getApi().getCertificate(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<String>(this) {
                    @Override
                    public void onHandleSuccess(String data, String message) {
                        // image data is the part after the first comma
                        String imgData = data.split(",")[1];
                        saveImageToAlbum(imgData);
                    }
                });
    }

    private void saveImageToAlbum(String imgData) {
        // The boolean from saveImageToGallery decides which toast is shown.
        if (ViewUtils.saveImageToGallery(this, imgData)) {
            ToastUtil.showCenterToast("保存成功", ToastUtil.ToastType.SUCCESS);
        } else {
            ToastUtil.showCenterToast("保存失败", ToastUtil.ToastType.ERROR);
        }
    }


    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRv.setLayoutManager(layoutManager);
        mYbqRecordAdapter = new YbqRecordAdapter(this);
        mRv.setAdapter(mYbqRecordAdapter);
        // Shown by the adapter while it has no rows.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty, null);
        mYbqRecordAdapter.setEmptyView(emptyView);
    }

    private void jzqRecord() {
        Map<String, Object> map = new HashMap<>();
        // Ten rows per page: limit is sent as a string, page as an int.
        map.put("limit", "10");
        map.put("page", page);
        map.put("userId", mUserBean.getId());
        RetrofitClient.getInstance().getApi().jzqRecord(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<List<YbqBean>>(this) {

                    @Override
                    public void onHandleSuccess(List<YbqBean> data, String message) {
                        if (page == 1) {
                            // A null first page leaves the current list unchanged but still ends
                            // the refresh animation.
                            if (data != null) {
                                mInfoBeanList.clear();
                                mInfoBeanList = data;
                                mYbqRecordAdapter.setNewData(mInfoBeanList);
                            }
                            mRefreshLayout.finishRefresh();
                        } else {
                            // A null or empty later page means nothing more to load, so page steps
                            // back.
                            if (data != null && data.size() > 0) {
                                mInfoBeanList.addAll(data);
                                mYbqRecordAdapter.notifyDataSetChanged();
                            } else {
                                page--;
                            }
                            mRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A failed first page ends the refresh as failed; a failed later page also
                        // rolls page back by one.
                        if (page == 1) {
                            mRefreshLayout.finishRefresh(false);
                        } else {
                            page--;
                            mRefreshLayout.finishLoadMore(false);
                        }
                    }
                });
    }
}
