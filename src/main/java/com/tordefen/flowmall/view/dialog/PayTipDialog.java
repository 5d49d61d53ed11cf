/*
 * Centered dialog showing the dialog_pay_tip layout; its only handled action is iv_close, which
 * dismisses it.
 */
package com.tordefen.flowmall.view.dialog;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;

public class PayTipDialog extends BaseCenterDialog {
    private Context context;

    public PayTipDialog(Context context) {
        super(context);
        this.context = context;
        setContentView(R.layout.dialog_pay_tip);

        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked(View view) {
        // Only iv_close is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.iv_close:
                PayTipDialog.this.dismiss();
                break;

        }
    }
}
