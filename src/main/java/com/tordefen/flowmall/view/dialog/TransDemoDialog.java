package com.tordefen.flowmall.view.dialog;

import android.content.Context;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;

/**
 * Shows how an offline bank transfer and its receipt should be filled in.
 */
public class TransDemoDialog extends BaseCenterDialog {

    public TransDemoDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_trans_demo);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_sure)
    public void onViewClicked() {
        dismiss();
    }
}
