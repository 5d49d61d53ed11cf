/*
 * Routes both buttons through one handler. The handler keeps the dialog open only when unbind is
 * pressed and a listener is set.
 */
package com.tordefen.flowmall.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;

/**
 * Bottom sheet with "unbind" and "cancel". Unbind hands over to the listener, which closes the
 * dialog itself.
 */
public class UnBindBankCardDialog extends BaseBottomDialog {

    /**
     * Null until setUnBindClickListener is called. With no listener, the unbind button simply
     * dismisses.
     */
    private DialogInterface.OnClickListener mListener;

    public UnBindBankCardDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_unbind_bank_card);
        ButterKnife.bind(this);
    }

    public UnBindBankCardDialog setUnBindClickListener(DialogInterface.OnClickListener listener) {
        mListener = listener;
        return this;
    }

    @OnClick({R.id.tv_unbind, R.id.tv_cancle})
    public void onViewClicked(View view) {
        // Passes BUTTON_POSITIVE as the button id and leaves the dialog open. The listener is then
        // responsible for dismissing it.
        if (view.getId() == R.id.tv_unbind && mListener != null) {
            mListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
        } else {
            dismiss();
        }
    }
}
