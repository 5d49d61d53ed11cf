package com.tordefen.flowmall.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;

/**
 * Tells the user that the bag holds less than one sale lot (the given amount and unit). The
 * button closes it and tells the listener.
 */
public class TipsDialog extends BaseCenterDialog {
    @BindView(R.id.tv_message)
    TextView mTvMessage;

    private DialogInterface.OnClickListener mListener;

    public TipsDialog(Context context, String saleNumber) {
        super(context);
        setContentView(R.layout.dialog_warn);
        ButterKnife.bind(this);
        mTvMessage.setText(context.getString(R.string.farm_sell_not_enough, saleNumber));
    }

    public TipsDialog setListener(DialogInterface.OnClickListener listener) {
        mListener = listener;
        return this;
    }

    @OnClick(R.id.tv_sure)
    public void onViewClicked() {
        dismiss();
        if (mListener != null) {
            mListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
        }
    }
}
