/*
 * Shows one order passed in through the Intent under "applySaleBean", and lets the user cancel it
 * while its status is 0. loadData reads the AgentSaleOrder once and uses its status to choose the
 * label and colour of the top-bar right text and any extra views. It then fills in the gram count,
 * the bank fields and four formatted amounts. The right-side label also serves as state: onClick
 * sends cancelSaleOrder only while that label equals R.string.qxdd. A successful reply shows the
 * server message and closes the screen.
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

public class DsOrderInfoActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_ds_order_info;
    }

    @BindView(R.id.tv_cny)
    TextView tvCny;
    @BindView(R.id.tv_ksamount)
    TextView tvKsamount;
    @BindView(R.id.tv_zk)
    TextView tvZk;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_bh)
    TextView tvBh;
    @BindView(R.id.tv_suc)
    TextView tvSuc;
    @BindView(R.id.tob_bar_right_text)
    TextView tobBarRightText;
    @BindView(R.id.tob_bar_title)
    TextView tobBarTitle;
    @BindView(R.id.et_bank_name)
    TextView etBankName;
    @BindView(R.id.et_bank_num)
    TextView etBankNum;
    @BindView(R.id.et_account_name)
    TextView etAccountName;
    @BindView(R.id.et_bank_add)
    TextView etBankAdd;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * Set in loadData; onClick reads its id, so it must be filled before the first tap on
     * ll_right.
     */
    private AgentSaleOrder applySaleBean;

    @Override
    public void initView() {
        tobBarTitle.setText(getString(R.string.ddxx));

    }

    @Override
    public void loadData() {
        applySaleBean = (AgentSaleOrder) getIntent().getSerializableExtra("applySaleBean");
        // Status 1 also shows tvSuc, and status 2 shows tvBh and the remark text; statuses 1 to 3
        // grey out the right label. Any other status value changes none of these views.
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

        // The gram value gets a "g" suffix, so 50 is shown as "50g".
        tvNum.setText(applySaleBean.getGrams()+"g");
        etBankName.setText(applySaleBean.getBank());
        etBankNum.setText(applySaleBean.getBankCard());
        etAccountName.setText(applySaleBean.getRealName());
        etBankAdd.setText(applySaleBean.getBankAddress());
        // Each amount goes through Double.valueOf before DoubleUtil.doubleToString0 formats it for
        // display.
        tvAmount.setText(DoubleUtil.doubleToString0(Double.valueOf(applySaleBean.getMgAmount())));

        tvKsamount.setText(DoubleUtil.doubleToString0(Double.valueOf(applySaleBean.getSaleAmount())));
        tvZk.setText(DoubleUtil.doubleToString0(Double.valueOf(applySaleBean.getDiscount())));
        tvCny.setText(DoubleUtil.doubleToString0(Double.valueOf(applySaleBean.getEstimatedArrival())));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields and wires ll_right to onClick through
        // DsOrderInfoActivity_ViewBinding; those fields are null until this call returns.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.ll_right})
    public void onClick() {
        // Only the status-0 branch of loadData sets this label, so the check limits cancelling to
        // status-0 orders.
        if (!tobBarRightText.getText().equals(getString(R.string.qxdd))) {
            return;
        }
        // The request body carries the order id and the logged-in user's id from mUserBean.
        Map<String, Object> linkedHashMap = new HashMap();
        linkedHashMap.put("orderId", applySaleBean.getId());
        linkedHashMap.put("userId", mUserBean.getId());
        RetrofitClient.getInstance().getApi().cancelSaleOrder(linkedHashMap).compose(RxScheduler.Flo_io_main()).as(bindAutoDispose()).subscribe(new BaseSubscriber<Object>(this) {
            @Override
            public void onHandleSuccess(Object bean, String msg) {
                ToastUtil.showCenterToast(msg, ToastUtil.ToastType.SUCCESS);
                finish();
            }
        });
    }
}
