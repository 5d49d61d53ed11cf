/*
 * Bottom sheet that reports the result of an invitation-code bind. The status passed to the
 * constructor picks which views show. A status of 1 shows the success text, the success icon and a
 * single open view. Any other value shows the failure text, the failure icon, an open view and a
 * bind view. Both open views report BUTTON_POSITIVE to the listener, which must dismiss this
 * dialog. The bind view only dismisses this dialog, leaving whatever is beneath it on screen.
 */
package com.tordefen.flowmall.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;

public class BindInviteCodeResultDialog extends BaseBottomDialog {

    private Context context;
    private DialogInterface.OnClickListener mOnClickListener;
    @BindView(R.id.tv_to_open1)
    TextView tv_to_open1;
    @BindView(R.id.tv_to_open)
    TextView tv_to_open;
    @BindView(R.id.tv_to_bind)
    TextView tv_to_bind;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;

    public BindInviteCodeResultDialog(Context context, int status) {
        super(context);
        this.context = context;
        setContentView(R.layout.dialog_bind_invite_code_result);
        // Visibility is set after binding, so the fields are non-null from here on.
        ButterKnife.bind(this);

        // Only the exact value 1 counts as success; 0, 2 or -1 all take the failure branch.
        if (status == 1) {//绑定成功
            tv_to_open1.setVisibility(View.VISIBLE);
            tv_to_open.setVisibility(View.GONE);
            tv_to_bind.setVisibility(View.GONE);

            tv_text.setText("绑定成功");
            iv_icon.setImageResource(R.drawable.icon_chenggong);

        } else {//绑定失败
            tv_to_open1.setVisibility(View.GONE);
            tv_to_open.setVisibility(View.VISIBLE);
            tv_to_bind.setVisibility(View.VISIBLE);

            tv_text.setText("绑定失败");
            iv_icon.setImageResource(R.drawable.icon_shibai);
        }
    }

    public BindInviteCodeResultDialog setOnClickListener(DialogInterface.OnClickListener onClickListener){
        this.mOnClickListener = onClickListener;
        return this;
    }


    @OnClick({R.id.tv_to_open1, R.id.tv_to_open, R.id.tv_to_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_to_open1:
            case R.id.tv_to_open:
                // With no listener set, the open views do nothing and the dialog stays up.
                if(mOnClickListener != null) {
                    mOnClickListener.onClick(this,DialogInterface.BUTTON_POSITIVE);
                }
                break;
            case R.id.tv_to_bind:
                dismiss();
                break;
        }
    }

}
