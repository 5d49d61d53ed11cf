/*
 * A confirmation dialog that shows an amount and a fee computed from it, with two buttons. The fee
 * is waterSeed times warehouseRate percent, rounded down to a whole number. The confirm button
 * hands the click to the caller's listener, and the other button just closes the dialog.
 */
package com.tordefen.flowmall.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class FarmPickOutDialog extends BaseCenterDialog {

    @BindView(R.id.tv_des)
    TextView tv_des;
    private Context context;
    /**
     * When this is null the confirm button does nothing, and the dialog does not close either.
     */
    private DialogInterface.OnClickListener mOnClickListener;

    /**
     * waterSeed must be non-null; warehouseRate is a percentage, for example 5.5 for 5.5%.
     */
    public FarmPickOutDialog(Context context, BigDecimal waterSeed, double warehouseRate) {
        super (context);
        this.context = context;
        setContentView (R.layout.dialog_farm_pick_out);
        ButterKnife.bind (this);
        setCancelable (true);
        setCanceledOnTouchOutside (true);

        // BigDecimal.valueOf(double) uses the rate's shortest decimal form. Dividing by 100 always
        // terminates, so divide without a MathContext cannot throw.
        BigDecimal warehouseRateDecimal = BigDecimal.valueOf (warehouseRate);
        BigDecimal bigDecimal = warehouseRateDecimal.divide (new BigDecimal ("100")); //仓库费
        // Example: waterSeed 1234 and rate 5.5 give 0.055, and 1234 × 0.055 = 67.870 rounds down
        // to 67.
        BigDecimal earnDecimal = waterSeed.multiply (bigDecimal).setScale (0, RoundingMode.DOWN); // 仓库费=汇率*收益，向下取整
        // stripTrailingZeros alone would turn 100.00 into 1E+2, and toPlainString turns that back
        // into "100". The scale-0 fee always prints as plain digits.
        String format = String.format (context.getString (R.string.pick_tip), waterSeed.stripTrailingZeros ().toPlainString (), "" + earnDecimal);
        tv_des.setText (format);

    }

    public FarmPickOutDialog setOnClickListener(DialogInterface.OnClickListener listener) {
        mOnClickListener = listener;
        return this;
    }

    @OnClick({R.id.tv_ljsq, R.id.tv_wait_fs})
    public void onClick(View view) {

        switch (view.getId ()) {
            case R.id.tv_ljsq:
                if (mOnClickListener != null)
                    mOnClickListener.onClick (this, -1);
                break;

            case R.id.tv_wait_fs:
                dismiss ();
                break;
        }
    }
}
