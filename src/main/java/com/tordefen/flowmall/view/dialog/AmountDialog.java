/*
 * Shows a given amount text with confirm and cancel buttons. Both buttons close the dialog, and
 * only confirm also calls the OnConfirmListener. An OnDismissListener can be attached as well; it
 * runs on every close, including the one after confirm.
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

/**
 * Shows the amount to pay for a farm supply. Confirm closes the dialog and tells the confirm
 * listener; every close tells the dismiss listener.
 */
public class AmountDialog extends BaseCenterDialog {
    @BindView(R.id.tv_amount)
    TextView mTvAmount;

    private OnConfirmListener mListener;

    /**
     * The amount is shown exactly as passed in. Binding must come after setContentView so that
     * mTvAmount exists.
     */
    public AmountDialog(Context context, String amount) {
        super(context);
        setContentView(R.layout.dialog_amount);
        ButterKnife.bind(this);
        mTvAmount.setText(amount);
    }

    public void setListener(OnConfirmListener listener) {
        mListener = listener;
    }

    public void setDismissListener(OnDismissListener listener) {
        // Adapts this class's own interface to Dialog.setOnDismissListener through a method
        // reference; a later call replaces the earlier listener.
        setOnDismissListener(listener::onDismiss);
    }

    @OnClick({R.id.tv_sure, R.id.tv_cancle})
    public void onViewClicked(View view) {
        // Dismiss runs first, so the confirm callback fires while the dialog is already closing.
        // With no listener set, confirm acts like cancel.
        dismiss();
        if (view.getId() == R.id.tv_sure && mListener != null) {
            mListener.onConfirm(this);
        }
    }

    public interface OnConfirmListener {
        void onConfirm(DialogInterface dialog);
    }

    public interface OnDismissListener {
        void onDismiss(DialogInterface dialog);
    }
}
