/*
 * Centered tip dialog that shows one message, set by a string or a resource id. It binds no click
 * handler and closes by back press or outside touch; callers react to the close through a
 * chainable wrapper around the dismiss listener.
 */
package com.tordefen.flowmall.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordefen.flowmall.R;

public class SuccessTip1Dialog extends BaseCenterDialog {
    @BindView(R.id.tv_message)
    TextView mTvMessage;

    private Context context;
    private DialogInterface.OnClickListener mListener;

    public SuccessTip1Dialog(Context context) {
        super(context);
        this.context = context;
        setContentView(R.layout.dialog_success_tip1);
        ButterKnife.bind(this);

        // Lets the user close the tip with back or an outside touch, since this class handles no
        // clicks.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Takes a string resource id.
     */
    public SuccessTip1Dialog setSuccessMessage(int msg) {
        mTvMessage.setText(msg);
        return this;
    }

    public SuccessTip1Dialog setSuccessMessage(String msg) {
        mTvMessage.setText(msg);
    return this;
    }

    /**
     * Wraps setOnDismissListener only so it returns this for chaining; the listener fires on any
     * dismissal, including a cancel.
     */
    public SuccessTip1Dialog setOnDismissListener1(DialogInterface.OnDismissListener listener) {
        setOnDismissListener(listener);
        return this;
    }
}
