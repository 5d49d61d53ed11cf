/*
 * Bottom dialog that lets the user pick one of two radio options and confirm the choice. The radio
 * group listener keeps the int field type in step with the checked button (tv_mg gives 1, tv_zfb
 * gives 2), and the confirm button hands that value to an OnOpenVipListener. Both the close icon
 * and the confirm button go through the overridden dismiss, so a listener set with
 * setDismissListener hears either way of closing.
 */
package com.tordefen.flowmall.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;

public class PaymentDialog  extends BaseBottomDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_mg)
    RadioButton tvMg;
    @BindView(R.id.tv_zfb)
    RadioButton tvZfb;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    private Context context;
    private OnOpenVipListener mListener;
    private OnDismissListener mDismissListener;
    /**
     * Starts at 1, so confirming before any radio change reports 1; a checked id other than the
     * two buttons leaves the value unchanged.
     */
    int type =1;
    public PaymentDialog(Context context) {
        super(context);
        this.context = context;
        setContentView(R.layout.dialog_payment);
        ButterKnife.bind(this);
        // Registered after ButterKnife.bind, because rg is null until binding has run.
        rg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId){
                case R.id.tv_mg:
                    type = 1;
                    break;
                case R.id.tv_zfb:
                    type=2;
                    break;
            }
        });
    }

    @OnClick({R.id.iv_close, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_sure:
                // The dialog is dismissed, and its dismiss listener called, before onOpenVip runs,
                // so the confirm listener receives a dialog that is already closing.
                dismiss();

                if (mListener != null) {
                    mListener.onOpenVip(this,type);
                }
                break;
        }
    }




    public PaymentDialog setListener(OnOpenVipListener listener) {
        mListener = listener;
        return this;
    }

    public PaymentDialog setDismissListener(OnDismissListener dismissListener) {
        mDismissListener = dismissListener;
        return this;
    }

    @Override
    public void dismiss() {
        if (mDismissListener != null) {
            mDismissListener.onDismiss(this);
        }
        super.dismiss();
    }

    public interface OnOpenVipListener {
        void onOpenVip(DialogInterface dialog, int num);
    }

    public interface OnDismissListener {
        void onDismiss(DialogInterface dialog);
    }
}
