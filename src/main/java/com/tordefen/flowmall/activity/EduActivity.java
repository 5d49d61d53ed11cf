/*
 * Screen for entering a credit amount, in one of two modes chosen by the "type" extra (default 1).
 * Type 1 lets the user type an amount under the purchase-limit title. Any other type fills the
 * amount from the "typed" extra, locks the field and shows it in the tip. On confirm, the amount
 * must be at least 1000 and a whole multiple of 1000. If so, the screen passes typed, type and
 * amount to PayInfoActivity and closes.
 */
package com.tordefen.flowmall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.utils.EditTextButtonUtils;
import com.tordefen.flowmall.utils.ToastUtil;

import java.math.BigDecimal;

public class EduActivity extends BaseActivity {


    @BindView(R.id.tv)
    TextView mTv;
    @BindView(R.id.et_money)
    EditText mEtMoney;
    @BindView(R.id.btn_sure)
    TextView mBtnSure;
    @BindView(R.id.tv_edu_tip1)
    TextView mTvEduTip1;

    /**
     * typed defaults to -1 and type to 1 when the extras are absent.
     */
    private int typed;
    private int type;

    @Override
    public void initView() {
        EditTextButtonUtils.addTextChangedListener(mEtMoney, mBtnSure);

        typed=getIntent().getIntExtra("typed",-1);
       type=getIntent().getIntExtra("type",1);
       if (type==1){
           mTv.setText(getString(R.string.purchase_limit));
           mTvEduTip1.setText(getString(R.string.edu_tip2));
       }else {
           mTv.setText(getString(R.string.apply_edu));
           // typed 1 fills 3000 and typed 2 fills 30000; any other value leaves the field's
           // existing text.
           if (typed==1){
          mEtMoney.setText("3000");
        }else if (typed==2){
           mEtMoney.setText("30000");
        }
        mEtMoney.setEnabled(false);
           // The tip is formatted from the field's text after it was filled, so it shows the same
           // amount that will be submitted.
           mTvEduTip1.setText(String.format(getString(R.string.edu_tip1),mEtMoney.getText().toString()));
       }
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edu;
    }

    @OnClick(R.id.btn_sure)
    public void onViewClicked() {
        // The amount is read both as a long (for the modulo test) and as a BigDecimal (for the
        // lower bound).
        long money=Long.parseLong(mEtMoney.getText().toString());

        BigDecimal price = new BigDecimal((mEtMoney.getText().toString()));
        BigDecimal a = new BigDecimal("1000");
        int b = price.compareTo(a);
        // 至少1000且为1000的整数倍
        if (b >= 0 && money%1000==0) {
            Intent intent = new Intent(this, PayInfoActivity.class);
            intent.putExtra("typed",typed);
            intent.putExtra("type",type);
            intent.putExtra("amount",mEtMoney.getText().toString());
            // The next screen is opened through the base class's start, and this one is finished
            // so that going back skips it.
            start(intent);
            finish();
            return ;
        }
        ToastUtil.showCenterToast(getString(R.string.edu_tip2), ToastUtil.ToastType.WARN);



    }
}
