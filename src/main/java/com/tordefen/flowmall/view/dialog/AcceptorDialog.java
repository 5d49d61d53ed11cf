/*
 * Shows a bottom dialog with a close icon and an action button, and reports the action to the
 * listener registered through setClickListener, with BUTTON_POSITIVE as the which value. The
 * dialog never dismisses itself on the action, so the listener decides whether to close it.
 */
package com.tordefen.flowmall.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.UserBean;

public class AcceptorDialog extends BaseBottomDialog {

    private Context context;
    private UserBean mUserBean;
    private OnClickListener mListener;
    @BindView(R.id.tv_tip)
    TextView mTvTip;

    public AcceptorDialog(Context context, UserBean userBean) {
        super(context);
        this.context = context;
        mUserBean = userBean;
        setContentView(R.layout.dialog_acceptor);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.iv_close, R.id.tv_active})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_active:
                // Without a listener the action click does nothing. The check happens at click
                // time, so setClickListener may be called at any point after construction.
                if (mListener != null) {
                    mListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
                }
                break;
        }
    }

    /**
     * Returns this so the call can be chained onto the constructor before show().
     */
    public AcceptorDialog setClickListener(OnClickListener onClickListener) {
        mListener = onClickListener;
        return this;
    }
}
