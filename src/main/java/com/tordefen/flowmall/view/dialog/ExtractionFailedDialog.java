/*
 * Centered dialog that shows a message supplied by the caller, rendered as HTML, and closes from
 * its close icon.
 */
package com.tordefen.flowmall.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;

/**
 * 提现失败弹窗
 */
public class ExtractionFailedDialog extends BaseCenterDialog {

    @BindView(R.id.tv_message)
    TextView mTvMessage;
    private Context context;

    private DialogInterface.OnClickListener mListener;

    public ExtractionFailedDialog(Context context, String message) {
        super(context);
        this.context = context;
        setContentView(R.layout.dialog_extraction_failed);
        ButterKnife.bind(this);
        // Uses the one-argument fromHtml on every API level, which parses the same way as legacy
        // mode, so tags in message format the text.
        mTvMessage.setText(Html.fromHtml(message));
    }


    @OnClick(R.id.iv_close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
