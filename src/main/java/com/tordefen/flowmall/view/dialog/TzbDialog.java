/*
 * Shows an offer message chosen by the user's passport flag. The sure button checks the storage
 * status: any value but 2 shows a warning toast and keeps the dialog open. Status 2 hands control
 * to the CustomOnClickListener without closing the dialog, so closing is left to that listener.
 * Cancel only closes the dialog.
 */
package com.tordefen.flowmall.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.utils.ToastUtil;

/**
 * TZB (通证宝) offer. Only a gold member (storageStatus 2) may go on, as on TzbActivity; the
 * listener then starts the activation.
 */
public class TzbDialog extends BaseCenterDialog {
    @BindView(R.id.tv_message)
    TextView mTvMessage;

    private final Context context;
    private final UserBean userBean;
    private CustomOnClickListener mListener;

    /**
     * userBean must not be null; its getters are read here and again on every sure tap.
     */
    public TzbDialog(Context context, UserBean userBean) {
        super(context);
        this.context = context;
        this.userBean = userBean;
        setContentView(R.layout.dialog_tzb);
        ButterKnife.bind(this);
        // A getIsPassport() of 1 shows tzb_days with getPassportDay() as text; any other value
        // shows the general tzb_des text.
        mTvMessage.setText(userBean.getIsPassport() == 1
                ? context.getString(R.string.tzb_days, userBean.getPassportDay() + "")
                : context.getString(R.string.tzb_des));
    }

    public TzbDialog setClickListener(CustomOnClickListener listener) {
        mListener = listener;
        return this;
    }

    @OnClick(R.id.tv_sure)
    public void onViewClicked() {
        // Returns early, so the listener is never called and the dialog stays open.
        if (userBean.getStorageStatus() != 2) {
            ToastUtil.showCenterToast(context.getString(R.string.no_svip), ToastUtil.ToastType.WARN);
            return;
        }
        if (mListener != null) {
            // Always passes an empty string for pwd, and the dialog stays open after this call.
            mListener.onClick(this, "");
        }
    }

    @OnClick(R.id.tv_cancle)
    public void onCancle() {
        dismiss();
    }

    public interface CustomOnClickListener {
        void onClick(DialogInterface dialog, String pwd);
    }
}
