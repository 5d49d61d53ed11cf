/*
 * Centered result dialog whose title, message and a third text are filled by chainable setters
 * that return this. The close button dismisses the dialog and then, if a listener was set, reports
 * the close as BUTTON_POSITIVE.
 */
package com.tordefen.flowmall.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;

public class SuccessCalculatorDialog extends BaseCenterDialog {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_message)
    TextView mTvMessage;
    @BindView(R.id.tv_ygjg)
    TextView mTvYgjg;

    private Context context;
    private DialogInterface.OnClickListener mListener;

    public SuccessCalculatorDialog(Context context) {
        super(context);
        this.context = context;
        setContentView(R.layout.dialog_success_calcula);
        ButterKnife.bind(this);
    }

    /**
     * msg is a string resource id passed to TextView.setText(int), not a number to display.
     */
    public SuccessCalculatorDialog setSuccessTitle(int msg) {
        mTvTitle.setText(msg);
        return this;
    }

    public SuccessCalculatorDialog setSuccessMessage(int msg) {
        mTvMessage.setText(msg);
        return this;
    }

    /**
     * String overload, for text built at runtime.
     */
    public SuccessCalculatorDialog setSuccessMessage(String msg) {
        mTvMessage.setText(msg);
        return this;
    }

    public SuccessCalculatorDialog setYgjg(String ygjg) {
        mTvYgjg.setText(ygjg);
        return this;
    }

    /**
     * Optional; when it is unset, closing only dismisses the dialog.
     */
    public SuccessCalculatorDialog setClickListener(DialogInterface.OnClickListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Dismisses before notifying, so the listener runs with the dialog already closing and
     * receives it as the DialogInterface.
     */
    @OnClick(R.id.btn_close)
    public void onViewClicked() {
        dismiss();
        if (mListener != null) {
            mListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
        }
    }
}
