package com.tordefen.flowmall.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.listener.CoinNumListener;

/**
 * Warns before a membership is paid with quota (openType 1 ordinary, 2 gold, 3 the upgrade to gold). Confirm hands the
 * shown tip to the listener, which closes the dialog.
 */
public class VipTipsDialog extends BaseCenterDialog {
    @BindView(R.id.tv_message)
    TextView mTvMessage;

    private CoinNumListener mListener;

    public VipTipsDialog(Context context, int openType) {
        super(context);
        setContentView(R.layout.dialog_vip_tips);
        ButterKnife.bind(this);
        mTvMessage.setText(context.getString(R.string.vip_quota_tip,
                context.getString(openType == 1 ? R.string.vip_normal : R.string.vip_gold)));
    }

    public VipTipsDialog setClickListener(CoinNumListener listener) {
        mListener = listener;
        return this;
    }

    @OnClick({R.id.tv_sure, R.id.tv_cancle})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_sure && mListener != null) {
            mListener.onClick(this, mTvMessage.getText().toString());
        } else {
            dismiss();
        }
    }
}
