/*
 * Bottom sheet that projects a future price from the current price, a number of days and a daily
 * growth percent. The current price comes in as text through the constructor. The calculate view
 * checks both inputs and compounds the price day by day. It then opens a SuccessCalculatorDialog
 * with a message and the result, and closes itself.
 */
package com.tordefen.flowmall.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.utils.EditTextUtils;
import com.tordefen.flowmall.utils.ToastUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CalculatorDialog extends BaseBottomDialog{

    private Context context;

    @BindView(R.id.tv_ssjg)
    TextView mTvSsjg;
    @BindView(R.id.et_ygts)
    EditText mEtYgts;
    @BindView(R.id.et_mtzfb)
    EditText mEtMtzfb;

    public CalculatorDialog(Context context, String ssjg) {
        super(context);
        this.context = context;
        setContentView(R.layout.dialog_calculator);
        ButterKnife.bind(this);
        // The price is kept as text in the view and parsed back on calculate, so it must be a
        // decimal string that BigDecimal accepts.
        mTvSsjg.setText(ssjg);
        // Applies the shared EditTextUtils rule to the growth field, with an argument of 3.
        EditTextUtils.afterDotTwo(mEtMtzfb,3);
    }

    @OnClick({R.id.iv_close, R.id.tv_calculat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_calculat:
                String ygtsStr = mEtYgts.getText().toString();
                String mtzfbStr = mEtMtzfb.getText().toString();
                if (TextUtils.isEmpty(ygtsStr)) {//预计天数
                    ToastUtil.showCenterToast(context.getString(R.string.input_ygts), ToastUtil.ToastType.WARN);
                    return;
                }
                BigDecimal ygts = new BigDecimal(ygtsStr);
                // Days must lie between 1 and 730 inclusive; 0 or 731 shows the same warning as an
                // empty field.
                if (ygts.compareTo(new BigDecimal("1")) < 0 || ygts.compareTo(new BigDecimal("730")) > 0) {
                    ToastUtil.showCenterToast(context.getString(R.string.input_ygts), ToastUtil.ToastType.WARN);
                    return;
                }
                if (TextUtils.isEmpty(mtzfbStr)) {//每天增长
                    ToastUtil.showCenterToast(context.getString(R.string.input_mtzfb), ToastUtil.ToastType.WARN);
                    return;
                }
                BigDecimal mtzfb = new BigDecimal(mtzfbStr);
                // Growth must lie between 0.001 and 1 inclusive and is read as a percent.
                if (mtzfb.compareTo(new BigDecimal("0.001")) < 0 || mtzfb.compareTo(new BigDecimal("1")) > 0) {
                    ToastUtil.showCenterToast(context.getString(R.string.input_mtzfb), ToastUtil.ToastType.WARN);
                    return;
                }
                String ssjgStr = mTvSsjg.getText().toString();
                // Dividing by 100 always gives a finite decimal, so divide without a scale cannot
                // throw here; a growth of 0.5 gives a daily factor of 1.005.
                BigDecimal dailyFactor = mtzfb.divide(new BigDecimal("100")).add(new BigDecimal("1"));
                // Compound growth is price × factor^days, rounded to 6 places with HALF_DOWN. For
                // example, price 10, days 2 and growth 1 give 10 × 1.01² = 10.2010, shown as
                // 10.201000. The days text is parsed again as an int for the exponent.
                BigDecimal ygjg = new BigDecimal(ssjgStr).multiply(dailyFactor.pow(Integer.parseInt(ygtsStr))).setScale(6, RoundingMode.HALF_DOWN);

                SuccessCalculatorDialog dialog = new SuccessCalculatorDialog(context);
                // The days value fills two placeholders in the message, and the growth is shown
                // with a percent sign.
                dialog.setSuccessMessage(String.format(context.getString(R.string.jscg_tip),
                        ssjgStr,ygtsStr,mtzfb + "%",ygtsStr))
                        .setYgjg(""+ygjg)
                        .show();
                // This dialog closes after the result dialog is shown, so the result replaces it.
                dismiss();
                break;
        }
    }
}
