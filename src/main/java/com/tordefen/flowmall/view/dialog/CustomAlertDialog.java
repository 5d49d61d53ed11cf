/*
 * Centred confirm dialog whose message comes from a string resource. The cancel view dismisses it.
 * The sure view reports BUTTON_POSITIVE to the listener set by setSureActionClickListener and
 * leaves dismissal to that listener. With no listener set, tapping sure does nothing.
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

public class CustomAlertDialog extends BaseCenterDialog {
    @BindView(R.id.tv_message)
    TextView mTvMessage;

    private Context context;

    private DialogInterface.OnClickListener mListener;

    public CustomAlertDialog(Context context) {
        super(context);

        this.context = context;

        setContentView(R.layout.dialog_custom);
        ButterKnife.bind(this);
    }

    /**
     * Takes a resource id, not text, so an int that is not a string resource makes setText throw.
     */
    public CustomAlertDialog setMessage(int resId) {
        mTvMessage.setText(resId);
        return this;
    }

    public CustomAlertDialog setSureActionClickListener(DialogInterface.OnClickListener listener) {
        this.mListener = listener;
        return this;
    }

    @OnClick({R.id.tv_cancle, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_sure:
                if (mListener != null) {
                    mListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
                }
                break;
        }
    }
}
