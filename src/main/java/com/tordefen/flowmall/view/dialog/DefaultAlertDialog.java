/*
 * Single-button centred alert. setMessage sets the text, and setButton sets the button label and
 * its listener. Tapping the button reports BUTTON_POSITIVE to that listener without dismissing the
 * dialog. By default the dialog can be cancelled by a back press or an outside tap; the two
 * setters ending in Default override that and return the dialog for chaining.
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

public class DefaultAlertDialog extends BaseCenterDialog {
    @BindView(R.id.tv_message)
    TextView mTvMessage;
    @BindView(R.id.tv_sure)
    TextView mTvSure;

    private Context context;

    private DialogInterface.OnClickListener mListener;

    public DefaultAlertDialog(Context context) {
        super(context);

        this.context = context;

        setContentView(R.layout.dialog_default);
        ButterKnife.bind(this);
        setCancelable(true);
        // These defaults apply before any setter, so a caller that wants a modal alert must call
        // the two Default setters after construction.
        setCanceledOnTouchOutside(true);
    }

    public DefaultAlertDialog setCancelableDefault(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }
    public DefaultAlertDialog setCanceledOnTouchOutsideDefault(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public DefaultAlertDialog setMessage(String message) {
        mTvMessage.setText(message);
        return this;
    }
    /**
     * Accepts any CharSequence, so styled text keeps its spans; a null listener makes the button
     * do nothing.
     */
    public DefaultAlertDialog setButton(CharSequence text, DialogInterface.OnClickListener listener){
        mTvSure.setText(text);
        this.mListener = listener;
        return this;
    }

    @OnClick({R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                if (mListener != null) {
                    mListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
                }
                break;
        }
    }
}
