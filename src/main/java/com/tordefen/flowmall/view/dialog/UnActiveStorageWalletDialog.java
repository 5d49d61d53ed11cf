package com.tordefen.flowmall.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;

/**
 * Tells the user the storage wallet is not active. The activate button hands over to the listener,
 * which closes the dialog itself; cancel only closes it.
 */
public class UnActiveStorageWalletDialog extends BaseCenterDialog {
    @BindView(R.id.tv_message)
    TextView mTvMessage;

    private DialogInterface.OnClickListener mListener;

    public UnActiveStorageWalletDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_un_active_storage_wallet);
        ButterKnife.bind(this);
    }

    public UnActiveStorageWalletDialog setTvMessage(String message) {
        mTvMessage.setText(message);
        return this;
    }

    public UnActiveStorageWalletDialog setClickListener(DialogInterface.OnClickListener listener) {
        mListener = listener;
        return this;
    }

    @OnClick({R.id.tv_sure, R.id.tv_cancle})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_sure && mListener != null) {
            mListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
        } else {
            dismiss();
        }
    }
}
