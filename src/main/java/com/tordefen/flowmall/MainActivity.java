package com.tordefen.flowmall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tordefen.flowmall.activity.ApplicationActivity;
import com.tordefen.flowmall.adapter.MyFragmentPagerAdapter2;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.SpUtils;
import com.tordefen.flowmall.widget.NoScrollViewPager;
import com.google.gson.Gson;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 首页: the four tabs of MyFragmentPagerAdapter2 (mall, farm, cart, mine) over a bottom tab bar.
 */
public class MainActivity extends BaseActivity {

    private static final int TAB_SHOP = 0;
    private static final int TAB_MINE = 3;

    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.ll_tab)
    LinearLayout mLlTab;
    @BindView(R.id.tv_tab_shop)
    TextView mTvTabShop;
    @BindView(R.id.tv_tab_farm)
    TextView mTvTabFarm;
    @BindView(R.id.tv_tab_cart)
    TextView mTvTabCart;
    @BindView(R.id.tv_tab_mine)
    TextView mTvTabMine;
    @BindView(R.id.tv_cart_num)
    TextView mTvCartNum;

    private OnMyInfoResultListener mMyInfoResultListener;

    public interface OnMyInfoResultListener {
        void onMyInfoResult(UserBean userBean);
    }

    /** Back to the main screen as a new task, e.g. after a language change, log out or a password reset. */
    public static void reStart(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /** Back to the main screen that is already running, e.g. after login or registration. */
    public static void reStartMain(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        mViewPager.setAdapter(new MyFragmentPagerAdapter2(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        // all four tabs keep their views: their receivers and JS bridges outlive a tab switch
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        selectTab(TAB_SHOP);
    }

    @Override
    public void loadData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        getMyInfo();
    }

    /** An address picked for the farm's mail dialog (AddressDialog, request 300) goes to the farm tab. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 300) {
            ((MyFragmentPagerAdapter2) mViewPager.getAdapter()).getRegisteredFragment(1).onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick({R.id.tv_tab_shop, R.id.tv_tab_farm, R.id.tv_tab_cart, R.id.tv_tab_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_shop:
                mViewPager.setCurrentItem(0, false);
                break;
            case R.id.tv_tab_farm:
                mViewPager.setCurrentItem(1, false);
                break;
            case R.id.tv_tab_cart:
                mViewPager.setCurrentItem(2, false);
                break;
            case R.id.tv_tab_mine:
                mViewPager.setCurrentItem(3, false);
                break;
        }
    }

    private void selectTab(int position) {
        mTvTabShop.setSelected(position == 0);
        mTvTabFarm.setSelected(position == 1);
        mTvTabCart.setSelected(position == 2);
        mTvTabMine.setSelected(position == 3);
    }

    public void skipShop() {
        mViewPager.setCurrentItem(TAB_SHOP, false);
    }

    public void skipApplication() {
        start(ApplicationActivity.class);
    }

    public void skipMine() {
        mViewPager.setCurrentItem(TAB_MINE, false);
    }

    /** "0" hides the tab bar (full-screen H5 pages), any other value shows it. */
    public void tabIsShow(String show) {
        mLlTab.setVisibility("0".equals(show) ? View.GONE : View.VISIBLE);
    }

    /** The cart badge; an empty or zero count hides it. */
    public void cartShowNum(String num) {
        boolean none = TextUtils.isEmpty(num) || "0".equals(num);
        mTvCartNum.setText(num);
        mTvCartNum.setVisibility(none ? View.GONE : View.VISIBLE);
    }

    public void setMyInfoResultListener(OnMyInfoResultListener listener) {
        mMyInfoResultListener = listener;
        getMyInfo();
    }

    private void getMyInfo() {
        UserBean userBean = getUserBean();
        if (mMyInfoResultListener == null || userBean == null) {
            return;
        }
        RetrofitClient.getInstance().getApi().myInfo(userBean.getId())
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<UserBean>(null) {
                    @Override
                    public void onHandleSuccess(UserBean info, String message) {
                        SpUtils.put("user", new Gson().toJson(info));
                        if (mMyInfoResultListener != null) {
                            mMyInfoResultListener.onMyInfoResult(info);
                        }
                    }
                });
    }
}
