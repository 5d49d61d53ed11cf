/*
 * Shows a VIP member dashboard. On load it requests the VIP index for the current user and fills
 * in the ratio, price and balance texts, a frozen amount and a line chart. It also switches
 * between an open-VIP button and the member panel according to the user's storage status. Three
 * tab texts pick the chart range: the day tab reloads the whole index, while the week and month
 * tabs fetch only a series through line(). Dismissing any popup or returning from any activity
 * calls init() again and resets the tabs to day, and a return also refreshes the stored user
 * through myinfo().
 */
package com.tordefen.flowmall.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.LineBean;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.bean.VipCenterBean;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.LineChartUtil1;
import com.tordefen.flowmall.utils.SpUtils;
import com.tordefen.flowmall.widget.DuiPopUpWindow;
import com.tordefen.flowmall.widget.TiPopUpWindow;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;

public class VipCenterActivity extends BaseActivity {

    @BindView(R.id.mLineChar)
    LineChart mLineChar;
    @BindView(R.id.tv_freeze)
    TextView tv_freeze;

    @BindView(R.id.tv_tip)
    TextView tvTip;

    /**
     * Both are built once in initView with modes 1 and 2, opened by tv_tq_psr and tv_tq_mg
     * respectively, and both reload the page when dismissed.
     */
    private TiPopUpWindow tiPopUpWindow1;
    private TiPopUpWindow tiPopUpWindow2;

    @BindView(R.id.tv_dayline)
    TextView tvDayline;
    @BindView(R.id.tv_weekline)
    TextView tvWeekline;
    @BindView(R.id.tv_monthline)
    TextView tvMonthline;

    @BindView(R.id.tob_bar_title)
    TextView mTobBarTitle;
    @BindView(R.id.tob_bar_right_text)
    TextView tobBarRightText;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_psr)
    TextView tvPsr;
    @BindView(R.id.tv_mg)
    TextView tvMg;
    @BindView(R.id.tv_isvip)
    LinearLayout tvIsvip;
    @BindView(R.id.tv_openvip)
    TextView tvOpenvip;

    /**
     * Stays null until the first successful init() response, because it needs the new price; each
     * later success replaces it with a popup holding the latest price.
     */
    private DuiPopUpWindow duiPopUpWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler, using this activity's window
        // as the lookup root.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_center;
    }

    @Override
    public void initView() {
        mTobBarTitle.setText(getString(R.string.vip_center));
        tobBarRightText.setText("会员须知");
        // The day tab starts selected to match the day series that loadData draws through init().
        setChecked(tvDayline);
        setUnChecked(tvWeekline);
        setUnChecked(tvMonthline);
        // Status 0 shows the open-VIP button and tip and hides the member panel; 1 and 2 both show
        // the member panel; any other value matches no case and leaves the three views as they
        // were.
        int storageStatus = mUserBean.getStorageStatus();
        switch (storageStatus) {
            case 0:
                tvOpenvip.setVisibility(View.VISIBLE);
                tvIsvip.setVisibility(View.GONE);
                tvTip.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvOpenvip.setVisibility(View.GONE);
                tvIsvip.setVisibility(View.VISIBLE);
                tvTip.setVisibility(View.GONE);
                break;
            case 2:
                tvOpenvip.setVisibility(View.GONE);
                tvIsvip.setVisibility(View.VISIBLE);
                tvTip.setVisibility(View.GONE);
                break;
        }
        // The mode argument is the only difference between the two popups; both are created here,
        // so tv_tq_psr and tv_tq_mg can show them without a null check.
        tiPopUpWindow1 = new TiPopUpWindow(this, 1);
        tiPopUpWindow1.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Reloads on dismiss and resets the tabs to day, since init() always redraws the day
        // series.
        tiPopUpWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                init();
                setChecked(tvDayline);
                setUnChecked(tvWeekline);
                setUnChecked(tvMonthline);
            }
        });
        tiPopUpWindow2 = new TiPopUpWindow(this, 2);
        tiPopUpWindow2.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        tiPopUpWindow2.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                init();
                setChecked(tvDayline);
                setUnChecked(tvWeekline);
                setUnChecked(tvMonthline);
            }
        });
    }

    /**
     * Fetches the user by id, caches it as JSON under "user" through SpUtils and replaces
     * mUserBean, so later requests and status checks use the fresh copy. It then reapplies the
     * same visibility rules as initView.
     */
    public void myinfo() {
        RetrofitClient.getInstance().getApi().myInfo(mUserBean.getId())
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<UserBean>(this) {
                    @Override
                    public void onHandleSuccess(UserBean userBean, String msg) {
                        String userInfo = new Gson().toJson(userBean);
                        SpUtils.put("user", userInfo);
                        mUserBean = userBean;

                        int storageStatus = userBean.getStorageStatus();
                        // Same mapping as in initView; the two must stay in step so that a changed
                        // status shows the matching panel after a refresh.
                        switch (storageStatus) {
                            case 0:
                                tvOpenvip.setVisibility(View.VISIBLE);
                                tvIsvip.setVisibility(View.GONE);
                                tvTip.setVisibility(View.VISIBLE);
                                break;
                            case 1:
                                tvOpenvip.setVisibility(View.GONE);
                                tvIsvip.setVisibility(View.VISIBLE);
                                tvTip.setVisibility(View.GONE);
                                break;
                            case 2:
                                tvOpenvip.setVisibility(View.GONE);
                                tvIsvip.setVisibility(View.VISIBLE);
                                tvTip.setVisibility(View.GONE);
                                break;
                        }

                    }

                });
    }

    @Override
    public void loadData() {
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Requests the VIP index and, on success, fills the texts and the frozen label, draws the
     * chart with type 0 and rebuilds duiPopUpWindow. It doubles as the day-tab loader, so every
     * caller resets the tab styles to day after calling it.
     */
    public void init() {
        RetrofitClient.getInstance().getApi().getVipIndex(mUserBean.getId()).compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose()).subscribe(new BaseSubscriber<VipCenterBean>(this) {
            @Override
            public void onHandleSuccess(VipCenterBean vipCenterBean, String msg) {

                tvDay.setText(vipCenterBean.getDayRatio() + "%");
                tvWeek.setText(vipCenterBean.getWeekRatio() + "%");
                // Concatenating with a string hands setText text built from the value rather than
                // a numeric argument.
                tvPrice.setText("" + vipCenterBean.getNewPrice());
                tvPsr.setText("" + vipCenterBean.getInterest());
                tvMg.setText("" + vipCenterBean.getQuota());
                // Only an exact zero hides the label; any other value, negative included, is shown
                // after the prefix, so 12.5 displays as the prefix followed by "12.5".
                if (vipCenterBean.getFrozenPsr() == 0.0) {
                    tv_freeze.setVisibility(View.GONE);
                } else {
                    tv_freeze.setText("冻结" + vipCenterBean.getFrozenPsr());
                    tv_freeze.setVisibility(View.VISIBLE);
                }

                // Type 0 draws the day chart; line() passes 1 or 2 for week and month.
                LineChartUtil1.initLineData(mLineChar,
                        vipCenterBean.getPsrList(), 0);
                // The popup receives the price as text, so a price of 3.5 is passed as "3.5".
                duiPopUpWindow = new DuiPopUpWindow(VipCenterActivity.this, vipCenterBean.getNewPrice() + "");
                duiPopUpWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                duiPopUpWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        init();
                        setChecked(tvDayline);
                        setUnChecked(tvWeekline);
                        setUnChecked(tvMonthline);
                    }
                });
            }
        });
    }

    /**
     * Fetches the series for the given type ("1" from the week tab, "2" from the month tab) and
     * draws it with that type parsed by Integer.valueOf. For example, "2" draws with chart type 2;
     * a non-numeric type would throw NumberFormatException inside the success callback.
     */
    public void line(String type) {
        RetrofitClient.getInstance().getApi().getWeekOrMonthData(type).compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose()).subscribe(new BaseSubscriber<LineBean>(this) {
            @Override
            public void onHandleSuccess(LineBean lineBean, String msg) {
                LineChartUtil1.initLineData(mLineChar, lineBean.getPsrList(), Integer.valueOf(type));
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * One handler serves all eleven clickable views; each listed id has a case below, and an id
     * added here without a case reaches no branch.
     */
    @OnClick({R.id.tv_tq_mg, R.id.tv_tq_psr, R.id.tv_bill_mg, R.id.tv_bill_psr, R.id.tv_dui_mg,
            R.id.tv_dui_psr, R.id.tv_weekline, R.id.tv_monthline, R.id.tv_dayline, R.id.tv_openvip, R.id.tob_bar_right_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tob_bar_right_text:
                start(VipRulesActivity.class);
                break;
            case R.id.tv_openvip:
                // Returns early when unLogin() is true, so the open-VIP screen opens only
                // otherwise.
                if (unLogin()) {
                    return;
                }
                OpenVipActivity.open(this, OpenVipActivity.OPEN_TYPE_NORMAL);
                break;
            case R.id.tv_dayline:
                init();
                setChecked(tvDayline);
                setUnChecked(tvWeekline);
                setUnChecked(tvMonthline);
                break;
            case R.id.tv_weekline:
                // Only the chart waits for the network, so the tab styles switch before the new
                // data arrives.
                line("1");
                setUnChecked(tvDayline);
                setChecked(tvWeekline);
                setUnChecked(tvMonthline);

                break;
            case R.id.tv_monthline:
                line("2");
                setUnChecked(tvDayline);
                setUnChecked(tvWeekline);
                setChecked(tvMonthline);
                break;
            case R.id.tv_dui_psr:
                // Null until init() has succeeded once, so a tap before then does nothing.
                if (null != duiPopUpWindow) {
                    duiPopUpWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
            case R.id.tv_tq_psr:
                tiPopUpWindow1.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.tv_dui_mg:
                startForResult(DsPsrActivity.class);
                break;
            case R.id.tv_tq_mg:
                tiPopUpWindow2.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.tv_bill_psr:
                VipBillActivity.open(this, VipBillActivity.TYPE_PSR);
                break;
            case R.id.tv_bill_mg:
                VipBillActivity.open(this, VipBillActivity.TYPE_MG);
                break;
        }
    }

    /**
     * Selected style: brown text on the selected background, with setUnChecked as its white-text
     * opposite. Each tab switch applies one setChecked and two setUnChecked, so exactly one tab
     * looks selected.
     */
    public void setChecked(TextView textView) {
        textView.setTextColor(Color.parseColor("#6C4221"));
        textView.setBackgroundResource(R.drawable.shape_bg_vipselect);
    }

    public void setUnChecked(TextView textView) {
        textView.setTextColor(Color.parseColor("#ffffff"));
        textView.setBackgroundResource(R.drawable.shape_bg_vipline);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every returning activity, whatever requestCode or resultCode is, and reloads
        // both VIP data and user info. init() redraws day data, so the tabs are reset to the day
        // line as well.
        init();
        setChecked(tvDayline);
        setUnChecked(tvWeekline);
        setUnChecked(tvMonthline);
        myinfo();
    }

}
