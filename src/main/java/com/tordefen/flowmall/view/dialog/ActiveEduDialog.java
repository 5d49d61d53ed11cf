/*
 * Shows a bottom dialog offering activation of a quota reward of a given amount. The constructor
 * writes the amount into the title and the amount field, and chooses a tip text for the two
 * amounts it knows. The activate button reports BUTTON_POSITIVE to the registered listener, and
 * the close icon dismisses the dialog.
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

public class ActiveEduDialog extends BaseBottomDialog {

    private Context context;
    private int mAmount;
    private OnClickListener mListener;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;

    public ActiveEduDialog(Context context, int amount) {
        super(context);
        this.context = context;
        mAmount = amount;
        setContentView(R.layout.dialog_active_edu);
        ButterKnife.bind(this);
        // For an amount of 3000, the title reads the fixed prefix, then 3000, then the fixed
        // suffix, and the amount field shows "3000".
        mTvTitle.setText("激活" + amount + "额度奖励");
        mTvAmount.setText(amount + "");
        // Only 3000 and 30000 have tip strings; any other amount keeps whatever tip text the
        // layout defines.
        if (amount == 3000) {
            mTvTip.setText(context.getString(R.string.edu_3q_tip));
        } else if (amount == 30000) {
            mTvTip.setText(context.getString(R.string.edu_3w_tip));
        }
    }


    @OnClick({R.id.iv_close, R.id.tv_active})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_active: //激活
                if (mListener != null) {
                    mListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
                }
                break;
        }
    }

    public ActiveEduDialog setClickListener(OnClickListener onClickListener) {
        mListener = onClickListener;
        return this;
    }
}
