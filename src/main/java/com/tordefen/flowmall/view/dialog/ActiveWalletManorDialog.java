/*
 * Shows a bottom dialog with a tip, a close icon and an activate button that reports
 * BUTTON_POSITIVE to the listener given to setClickListener. The tip text comes from the layout
 * until setTipText replaces it.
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

public class ActiveWalletManorDialog extends BaseBottomDialog {

    private Context context;
    private OnClickListener mListener;
    @BindView(R.id.tv_tip)
    TextView mTvTip;

    public ActiveWalletManorDialog(Context context) {
        super(context);
        this.context = context;
        setContentView(R.layout.dialog_active_wallet_manor);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.iv_close, R.id.tv_active})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_active:
                // The dialog stays open after the action; the listener receives the dialog and may
                // dismiss it.
                if (mListener != null) {
                    mListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
                }
                break;
        }
    }

    public ActiveWalletManorDialog setClickListener(OnClickListener onClickListener) {
        mListener = onClickListener;
        return this;
    }

    /**
     * Takes a string resource id, not text. It works only after the constructor has bound mTvTip,
     * and it returns this for chaining.
     */
    public ActiveWalletManorDialog setTipText(int resId) {
        mTvTip.setText(resId);
        return this;
    }

}
