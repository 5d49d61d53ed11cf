/*
 * Bottom dialog with a single number field whose confirm button passes the field's raw, untrimmed
 * text and the dialog itself to a CoinNumListener. The close icon dismisses the dialog; confirming
 * does not, so closing after a valid entry is up to the listener.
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

public class RechargeMgDialog extends BaseBottomDialog {


    @BindView(R.id.et_num)
    EditText mEtNum;
    @BindView(R.id.tv_sure)
    TextView mTvSure;
    private CoinNumListener mListener;
    private Context context;

    public RechargeMgDialog(Context context) {
        super(context);
        this.context = context;
        setContentView(R.layout.dialog_recharge_mg);
        ButterKnife.bind(this);
        // Runs after bind because it is given the bound confirm view and input field, which are
        // null before.
        ButtonEnableUtil.checkButton(mTvSure, mEtNum);
    }

    @OnClick({R.id.iv_close, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_sure:
                if (mListener != null) {
                    // With no listener set, tapping confirm has no effect at all.
                    mListener.onClick(this, mEtNum.getText().toString());
                }
                break;
        }
    }

    public RechargeMgDialog setClickListener(CoinNumListener listener) {
        mListener = listener;
        return this;
    }
}
