/*
 * Centred confirm dialog with a title, a message, a cancel view and a confirm view, configured
 * through chainable setters after construction. Cancel dismisses it. Confirm passes
 * BUTTON_POSITIVE to the listener given with the confirm label, and that listener must dismiss the
 * dialog itself.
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

public class CommonAlertDialog extends BaseCenterDialog{

    private Context context;
    private DialogInterface.OnClickListener mListener;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_message)
    TextView mTvMessage;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_sure)
    TextView tv_sure;

    public CommonAlertDialog(Context context) {
        super(context);
        this.context = context;
        setContentView(R.layout.dialog_1);
        ButterKnife.bind(this);
    }

    /**
     * This takes a String, so it overloads rather than replaces Dialog's setTitle(CharSequence). A
     * non-String CharSequence argument reaches Dialog's version and never touches tv_title.
     */
    public CommonAlertDialog setTitle(String title){
        tv_title.setText(title);
        return this;
    }

    /**
     * resId must name a string resource, which setText(int) looks up.
     */
    public CommonAlertDialog setMessage(int resId){
        mTvMessage.setText(resId);
        return this;
    }

    public CommonAlertDialog setMessage(String message){
        mTvMessage.setText(message);
        return this;
    }

    public CommonAlertDialog setSureButton(int resId, DialogInterface.OnClickListener listener){
        tv_sure.setText(resId);
        // Each call replaces the stored listener, so only the last one set is used.
        this.mListener = listener;
        return this;
    }

    public CommonAlertDialog setSureButton(String message, DialogInterface.OnClickListener listener){
        tv_sure.setText(message);
        this.mListener = listener;
        return this;
    }

    public CommonAlertDialog setCancelButtonText(int resId){
        tv_cancel.setText(resId);
        return this;
    }


    @OnClick({R.id.tv_sure, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // With no listener set, confirm does nothing and the dialog stays open.
                if(mListener != null) mListener.onClick(this,DialogInterface.BUTTON_POSITIVE);
                break;
        }
    }
}
