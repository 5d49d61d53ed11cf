/*
 * Centred dialog whose message is set after construction and which closes on its single button.
 */
package com.tordefen.flowmall.view.dialog;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;

/**
 * Centred warning with one button that closes it.
 */
public class WarnDialog extends BaseCenterDialog {
    @BindView(R.id.tv_message)
    TextView mTvMessage;

    public WarnDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_warn);
        ButterKnife.bind(this);
    }

    /**
     * Returns the dialog so the call can be chained before show(). mTvMessage is bound in the
     * constructor, so this works any time after construction.
     */
    public WarnDialog setTvMessage(String message) {
        mTvMessage.setText(message);
        return this;
    }

    @OnClick(R.id.tv_sure)
    public void onViewClicked() {
        dismiss();
    }
}
