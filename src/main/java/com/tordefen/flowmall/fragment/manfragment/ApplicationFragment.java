/*
 * Shows an application home screen. loadData requests the home groups; the first group's rows
 * become banner images, and each later group becomes a titled block of up to nine app tiles set
 * out in vertical columns of three. Rows from all the later groups are gathered in tempData and
 * then used to refresh the recently used strip, matching entries by id. Banner autoplay follows
 * onStart and onStop. Taps on tiles and recent entries pass a fast-click check before
 * ApplicationLateUtils.clickAppItem handles them.
 */
package com.tordefen.flowmall.fragment.manfragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.activity.ThirdAppActivity;
import com.tordefen.flowmall.activity.ThirdAppSearchActivity;
import com.tordefen.flowmall.base.BaseFragment;
import com.tordefen.flowmall.bean.ApplicationHomeBean;
import com.tordefen.flowmall.bean.ApplicationHomeItemBean;
import com.tordefen.flowmall.bean.MarketBannerBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.ApplicationLateUtils;
import com.tordefen.flowmall.utils.DensityUtil;
import com.tordefen.flowmall.utils.FastClickUtils;
import com.tordefen.flowmall.utils.GlideUtil;
import com.tordefen.flowmall.widget.ImageAdapter;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 应用
 * */
public class ApplicationFragment extends BaseFragment {


    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.ll_last)
    LinearLayout mLlLast;
    /**
     * Cleared and refilled by addData on each home response, so repeated loads do not pile up
     * rows. It holds every row of every non-banner group, including rows beyond the nine shown, as
     * the lookup source for initLateApp.
     */
    List<ApplicationHomeItemBean> tempData = new ArrayList<>();  //存储各个分类的内部数据


    public static ApplicationFragment newInstance(String param) {
        Bundle args = new Bundle();
        // The param is stored in the arguments under the key "type".
        args.putString("type", param);
        ApplicationFragment fragment = new ApplicationFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initView(View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_application;
    }


    @Override
    public void loadData() {
        applicationHome();
    }

    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        if (mBanner != null) {
            mBanner.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        if (mBanner != null) {
            mBanner.stop();
        }
    }

    //初始化最近应用
    private void initLateApp(List<ApplicationHomeItemBean> list) {
        // Cleared first so that each home response rebuilds the strip instead of adding to it.
        mLlLast.removeAllViews();
        // Each stored entry takes the acnUrl of the first row in list with the same id, so current
        // URLs replace stored ones. Entries with no match keep their own value.
        List<ApplicationHomeItemBean> data = ApplicationLateUtils.getSearchHistory(mUserBean);
        for (int j = 0; j < data.size(); j++) {
            ApplicationHomeItemBean itemBean = data.get(j);
            for (int i = 0; i < list.size(); i++) {
                ApplicationHomeItemBean bean = list.get(i);
                if (itemBean.getId().equals(bean.getId())) {
                    itemBean.setAcnUrl(bean.getAcnUrl());
                    break;
                }
            }
        }
        //最近页面最多取10个
        if (data.size() > 10) {
            // Keeps a view of the first ten entries only. For example, fourteen stored entries
            // show as the first ten.
            data = data.subList(0, 10);
        }
        for (int i = 0; i < data.size(); i++) {
            ApplicationHomeItemBean bean = data.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_application_late, null);
            ImageView ivIcon = view.findViewById(R.id.iv_icon);
            GlideUtil.load(mContext, bean.getAcnLogo(), ivIcon);
            TextView tvAppName = view.findViewById(R.id.tv_app_name);
            tvAppName.setText(bean.getAcnName());
            // bean is fixed per loop pass, so each view opens its own entry.
            view.setOnClickListener(v -> {
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                ApplicationLateUtils.clickAppItem(mContext, bean, mUserBean);

            });
            mLlLast.addView(view);
        }
    }


    @OnClick(R.id.ll_s_app)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_s_app:
                start(ThirdAppSearchActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 应用首页
     */
    public void applicationHome() {
        Map<String, Object> params = new HashMap<>();
        params.put("acnName", "");
        RetrofitClient.getInstance().getApi().applicationHome(params)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<List<ApplicationHomeBean>>(this) {
                    @Override
                    public void onHandleSuccess(List<ApplicationHomeBean> t, String message) {

                        // Element 0 is always the banner group, and elements 1 onward are
                        // categories. An empty response changes nothing. A single group sets only
                        // the banner, so addData is not called and the container and recent strip
                        // keep their earlier content.
                        if (t.size() > 0) {
                            setBanners(t.get(0).getRows());
                        }
                        if (t.size() > 1) {
                            addData(t.subList(1, t.size()));
                        }
                    }
                });
    }

    //设置Banners
    private void setBanners(List<ApplicationHomeItemBean> list) {
        List<MarketBannerBean> banners = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            MarketBannerBean bannerBean = new MarketBannerBean();
            // Only each row's url is used, as the banner image. The click listener below does
            // nothing.
            bannerBean.setImage(list.get(i).getUrl());
            banners.add(bannerBean);
        }
        ((Banner) mBanner.setIndicator(new CircleIndicator(mContext)))
                .setAdapter(new ImageAdapter(banners))
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                    }
                });
    }

    //加载每个分类的布局
    private void addData(List<ApplicationHomeBean> list) {
        mLlContainer.removeAllViews();
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        // Screen width minus five 15dp gaps. For example, 1080 px at density 3 gives 1080 − 5×45 =
        // 855 px per column.
        int wid = mDisplayMetrics.widthPixels - DensityUtil.dip2px(mContext, 15) * 5;//每列的宽度
        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(wid, LinearLayout.LayoutParams.WRAP_CONTENT);
        tempData.clear();
        for (int j = 0; j < list.size(); j++) {
            //收集各个分类的内部数据
            tempData.addAll(list.get(j).getRows());
            ApplicationHomeBean bean = list.get(j);
            View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_application_item, null);
            TextView tvType = view.findViewById(R.id.tv_type);
            tvType.setText(bean.getType());
            final int size = bean.getRows().size();
            // A group with no rows adds only its header, with no tiles and no view-all handling.
            if (size <= 0) {
                mLlContainer.addView(view);
            } else {
                //查看全部的显示
                TextView tvAll = view.findViewById(R.id.tv_all);
                // The view-all link shows at nine or more rows and opens ThirdAppActivity with the
                // whole group bean as an extra.
                tvAll.setVisibility(size >= 9 ? View.VISIBLE : View.GONE);
                tvAll.setOnClickListener(v -> {
                    Intent ebpStoreIntent = new Intent(mContext, ThirdAppActivity.class);
                    ebpStoreIntent.putExtra("applicationHomeBean", bean);
                    start(ebpStoreIntent);
                });

                int k = size > 9 ? 9 : size;//最多显示9个
                // Despite the name, row counts columns: ceil(k/3). For example, k = 7 gives 7/3 +
                // 1 = 3 columns.
                int row = (k % 3 == 0) ? (k / 3) : (k / 3 + 1);//列数
                LinearLayout llItem = view.findViewById(R.id.ll_item);
                // With two or more columns, the item strip is wider than the screen, at row × wid.
                LinearLayout.LayoutParams sParams = new LinearLayout.LayoutParams(row * wid, LinearLayout.LayoutParams.WRAP_CONTENT);
                llItem.setLayoutParams(sParams);
                // Earlier columns are always full. k = 7 gives {3, 3, 1}, and k = 4 gives {3, 1,
                // 0}.
                int[] col = new int[3];//每列放多少
                if (row == 1) {
                    col[0] = k;
                } else if (row == 2) {
                    col[0] = 3;
                    col[1] = k - 3;
                } else if (row == 3) {
                    col[0] = 3;
                    col[1] = 3;
                    col[2] = k - 6;
                }
                for (int c = 0; c < row; c++) {
                    LinearLayout ll = new LinearLayout(mContext);
                    ll.setOrientation(LinearLayout.VERTICAL);
                    ll.setLayoutParams(lParams);
                    for (int r = 0; r < col[c]; r++) {
                        // The index c*3 + r holds only because earlier columns hold exactly three.
                        // For example, column 1, slot 2 reads row 5.
                        ApplicationHomeItemBean homeItemBean = bean.getRows().get(c * 3 + r);
                        View appView = LayoutInflater.from(mContext).inflate(R.layout.item_app, null);
                        ImageView ivIcon = appView.findViewById(R.id.iv_icon);
                        GlideUtil.load(mContext, homeItemBean.getAcnLogo(), ivIcon);
                        TextView tvAppName = appView.findViewById(R.id.tv_app_name);
                        tvAppName.setText(homeItemBean.getAcnName());
                        TextView tvAppDes = appView.findViewById(R.id.tv_app_des);
                        tvAppDes.setText(homeItemBean.getRemark());
                        appView.setOnClickListener(v -> {
                            if (FastClickUtils.isFastClick()) {
                                return;
                            }
                            //跳转到第三方应用
                            ApplicationLateUtils.clickAppItem(mContext,
                                    homeItemBean, mUserBean);
                        });
                        ll.addView(appView);
                    }
                    llItem.addView(ll);
                }
                mLlContainer.addView(view);
            }
        }
        //初始化最近应用
        initLateApp(tempData);
    }
}
