/*
 * Shows one sale order passed in through the intent under "applySaleBean", and lets the user
 * cancel it while it is still open. loadData reads the order into applySaleBean, picks the top-bar
 * right label and the extra rows from its status, and fills the bank and amount fields. onClick
 * then uses that label as its state. Only when the label reads the qxdd string does it send the
 * order id and user id to cancelVipSaleOrder, closing the screen on success.
 */
package com.tordefen.flowmall.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.bean.AgentSaleOrder;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.DoubleUtil;
import com.tordefen.flowmall.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 代数品订单详情
 */

public class DsPsrOrderInfoActivity extends BaseActivity {

    @BindView(R.id.tob_bar_title)
    TextView tobBarTitle;
    /**
     * The et-prefixed fields are plain TextViews on this screen, so the bank details are display
     * only.
     */
    @BindView(R.id.et_bank_name)
    TextView etBankName;
    @BindView(R.id.et_bank_num)
    TextView etBankNum;
    @BindView(R.id.et_account_name)
    TextView etAccountName;
    @BindView(R.id.et_bank_add)
    TextView etBankAdd;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_ksamount)
    TextView tvKsamount;
    @BindView(R.id.tv_zk)
    TextView tvZk;
    @BindView(R.id.tv_cny)
    TextView tvCny;

    /**
     * Set in loadData and read again by onClick for the order id.
     */
    private AgentSaleOrder applySaleBean;

    @BindView(R.id.tob_bar_right_text)
    TextView tobBarRightText;
    @BindView(R.id.tv_suc)
    TextView tvSuc;
    @BindView(R.id.tv_bh)
    TextView tvBh;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ds_order_info;
    }


    @Override
    public void initView() {
        tobBarTitle.setText(getString(R.string.ddxx));
    }

    @Override
    public void loadData() {
        applySaleBean = (AgentSaleOrder) getIntent().getSerializableExtra("applySaleBean");
        // Status 0 gets the qxdd label, the only one onClick acts on, and statuses 1, 2 and 3 get
        // a grey label. Any other value leaves the label and the extra rows as the layout defines
        // them.
        if (applySaleBean.getStatus() == 0) {
            tobBarRightText.setText(getString(R.string.qxdd));
        } else if (applySaleBean.getStatus() == 1) {
            tobBarRightText.setText(getString(R.string.completed));
            tobBarRightText.setTextColor(getResources().getColor(R.color.color_999999));
            tvSuc.setVisibility(View.VISIBLE);
        } else if (applySaleBean.getStatus() == 2) {
            tobBarRightText.setText(getString(R.string.yqx));
            tobBarRightText.setTextColor(getResources().getColor(R.color.color_999999));
            tvBh.setVisibility(View.VISIBLE);
            tvRemark.setVisibility(View.VISIBLE);
            tvRemark.setText(applySaleBean.getRemark());
        } else if (applySaleBean.getStatus() == 3) {
            tobBarRightText.setText(getString(R.string.yqx));
            tobBarRightText.setTextColor(getResources().getColor(R.color.color_999999));
        }
        tvNum.setText(applySaleBean.getGrams() + "g");
        etBankName.setText(applySaleBean.getBank());
        etBankNum.setText(applySaleBean.getBankCard());
        etAccountName.setText(applySaleBean.getRealName());
        etBankAdd.setText(applySaleBean.getBankAddress());
        tvAmount.setText(DoubleUtil.doubleToString0(applySaleBean.getMgAmount()));
        tvKsamount.setText(DoubleUtil.doubleToString0(applySaleBean.getSaleAmount()));
        tvZk.setText(DoubleUtil.doubleToString0(applySaleBean.getDiscount()));
        tvCny.setText(DoubleUtil.doubleToString0(applySaleBean.getEstimatedArrival()));
    }


    @OnClick(R.id.order)
    public void onClick() {
        // The label, not the status number, decides here: for example, status 1 sets the completed
        // string, so a tap returns without a request.
        if (!tobBarRightText.getText().equals(getString(R.string.qxdd))) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The order id comes from the intent's order and the user id from mUserBean.
        map.put("orderId", applySaleBean.getId());
        map.put("userId", mUserBean.getId());
        RetrofitClient.getInstance().getApi().cancelVipSaleOrder(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {

                    @Override
                    public void onHandleSuccess(Object data, String msg) {
                        // After a successful cancel the screen closes rather than refreshing in
                        // place.
                        ToastUtil.showCenterToast(msg, ToastUtil.ToastType.SUCCESS);
                        finish();
                    }
                });
    }
}
