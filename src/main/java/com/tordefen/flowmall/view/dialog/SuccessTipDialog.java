/*
 * Shows a success notice. The title and message setters return this for chaining and must be
 * called after the constructor, which binds the views. The int overloads take string resource ids,
 * while the String overload takes literal text.
 */
package com.tordefen.flowmall.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;

/**
 * Success notice with a title, a message and one button. The button closes the dialog, then tells
 * the listener, if any.
 */
public class SuccessTipDialog extends BaseCenterDialog {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_message)
    TextView mTvMessage;

    private DialogInterface.OnClickListener mListener;

    public SuccessTipDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_success_tip);
        ButterKnife.bind(this);
    }

    /**
     * title is a string resource id, passed to TextView.setText(int).
     */
    public SuccessTipDialog setSuccessTitle(int title) {
        mTvTitle.setText(title);
        return this;
    }

    public SuccessTipDialog setSuccessMessage(int msg) {
        mTvMessage.setText(msg);
        return this;
    }

    public SuccessTipDialog setSuccessMessage(String msg) {
        mTvMessage.setText(msg);
        return this;
    }

    public SuccessTipDialog setClickListener(DialogInterface.OnClickListener listener) {
        mListener = listener;
        return this;
    }

    @OnClick(R.id.tv_sure)
    public void onViewClicked() {
        // Closes the dialog first, then calls the listener with BUTTON_POSITIVE; with no listener
        // set, the button only closes the dialog.
        dismiss();
        if (mListener != null) {
            mListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
        }
    }
}
