/*
 * Builds a centred dialog with a message and two buttons whose labels come from string resources.
 * Callers chain setMessage, setSureButton or setCancelButtonText, and setListener on the returned
 * instance. Cancel dismisses the dialog itself. Sure only forwards a BUTTON_POSITIVE click to the
 * listener, so that listener decides whether the dialog closes.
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

public class CommonFarmDialog extends BaseCenterDialog {

    @BindView(R.id.tv_message)
    TextView mTvMessage;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_sure)
    TextView tv_sure;

    private Context mContext;
    private OnClickListener mListener;

    public CommonFarmDialog(Context context) {
        super(context);
        mContext = context;
        setContentView(R.layout.dialog_farm_1);
        // Binding must follow setContentView, because the views are searched in the layout that
        // setContentView inflates.
        ButterKnife.bind(this);
    }

    public CommonFarmDialog setMessage(String message) {
        mTvMessage.setText(message);
        return this;
    }

    public CommonFarmDialog setSureButton(int temp, OnClickListener listener) {
        tv_sure.setText(temp);
        this.mListener = listener;
        return this;
    }

    public CommonFarmDialog setCancelButtonText(int temp) {
        tv_cancel.setText(temp);
        return this;
    }

    /**
     * Replaces any listener given to setSureButton; whichever of the two was called last wins.
     */
    public CommonFarmDialog setListener(OnClickListener listener) {
        this.mListener = listener;
        return this;
    }


    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                if (null != mListener)
                    mListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
                break;
        }
    }
}
