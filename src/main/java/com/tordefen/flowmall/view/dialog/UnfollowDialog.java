/*
 * Centered dialog built from dialog_unfollow: the close icon dismisses it, and the confirm view
 * calls the listener given to setOnClickListener with R.id.tv_sure as the which value.
 */
package com.tordefen.flowmall.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;

public class UnfollowDialog extends BaseCenterDialog {

    private DialogInterface.OnClickListener mOnClickListener;
    private Context        context;

    public UnfollowDialog setOnClickListener(DialogInterface.OnClickListener listener) {
        mOnClickListener = listener;
        return this;
    }

    public UnfollowDialog(Context context) {
        super(context);
        this.context = context;
        setContentView(R.layout.dialog_unfollow);
        // Binding must follow setContentView, because the click targets are looked up in that
        // content.
        ButterKnife.bind(this);
    }

    @OnClick({
            R.id.iv_close,
            R.id.tv_sure
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;


            // The dialog is not dismissed here, so the listener has to do that. With no listener
            // set, the click does nothing.
            case R.id.tv_sure:
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(this, R.id.tv_sure);
                }
                break;
        }
    }
}
