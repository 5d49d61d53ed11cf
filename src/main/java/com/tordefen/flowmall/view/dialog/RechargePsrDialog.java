/*
 * Bottom dialog for entering a number; its confirm button sends the trimmed text of the field and
 * the dialog to a CoinNumListener, and the close icon dismisses it. After binding, the constructor
 * hides the tv_tip1 view and passes the bound confirm view and input to two helper utilities.
 */
package com.tordefen.flowmall.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.listener.CoinNumListener;
import com.tordefen.flowmall.utils.ButtonEnableUtil;
import com.tordefen.flowmall.utils.EditTextUtils;

public class RechargePsrDialog extends BaseBottomDialog {


    @BindView(R.id.et_num)
    EditText mEtNum;
    @BindView(R.id.tv_sure)
    TextView mTvSure;
    @BindView(R.id.tv_tip1)
    TextView tv_tip1;
    private CoinNumListener mListener;
    private Context context;

    public RechargePsrDialog(Context context, Integer type) {
        super(context);
        this.context = context;
        setContentView(R.layout.dialog_recharge_psr);
        ButterKnife.bind(this);
        // Hidden every time the dialog is built.
        tv_tip1.setVisibility(View.GONE);
        ButtonEnableUtil.checkButton(mTvSure,mEtNum);
        // Needs the bound EditText, so it must follow ButterKnife.bind.
        EditTextUtils.afterDotTwo(mEtNum,6);
    }

    @OnClick({R.id.iv_close, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_sure:
                if (mListener != null) {
                    // Trimmed, so an entry of " 5 " reaches the listener as 5; the dialog stays
                    // open after confirming.
                    mListener.onClick(this,mEtNum.getText().toString().trim());
                }
                break;
        }
    }

    public RechargePsrDialog setClickListener(CoinNumListener listener) {
        mListener = listener;
        return this;
    }
}
