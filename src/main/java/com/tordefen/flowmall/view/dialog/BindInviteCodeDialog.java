/*
 * Bottom sheet where the user enters an invitation code to bind to their account. The close view
 * dismisses it. The open view, and every outcome of a bind attempt, report BUTTON_POSITIVE to the
 * listener set with setOnClickListener, which owns closing this dialog. A bind attempt sends the
 * stored user id and the trimmed code. On code "000" it marks the stored user as bound, and in
 * every case it shows a BindInviteCodeResultDialog for success or failure before forwarding.
 */
package com.tordefen.flowmall.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.SpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定邀请码
 */
public class BindInviteCodeDialog extends BaseBottomDialog {

    private Context context;
    private DialogInterface.OnClickListener mOnClickListener;
    @BindView(R.id.et_invitation_code)
    EditText et_invitation_code;
    @BindView(R.id.tv_title)
    TextView tv_title;

    public BindInviteCodeDialog(Context context) {
        super(context);
        this.context = context;
        setContentView(R.layout.dialog_bind_invite_code);
        ButterKnife.bind(this);
        // The title is set in code after binding, since tv_title is null before ButterKnife.bind.
        tv_title.setText(context.getText(R.string.bdyqm));
    }

    public BindInviteCodeDialog setOnClickListener(DialogInterface.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        return this;
    }


    @OnClick({R.id.iv_close, R.id.tv_to_open, R.id.tv_to_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_to_open:
                if (mOnClickListener != null) {
                    // This dialog does not dismiss itself here.
                    mOnClickListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
                }
                break;
            case R.id.tv_to_bind:
                biCode();
                break;
        }
    }

    /**
     * 绑定邀请码
     */
    private void biCode() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", getUserBean().getId());
        // The trimmed text is sent even when it is empty; nothing is checked locally before the
        // request.
        params.put("code", et_invitation_code.getText().toString().trim());
        RetrofitClient.getInstance().getApi().biCode(params)
                .compose(RxScheduler.Flo_io_main())
                .subscribe(response -> {
                    // Only the exact code "000" counts as success; any other code goes to the
                    // failure dialog.
                    if (response.getCode().equals("000")) {//绑定成功
                        // Read, change and write back: the stored user keeps every other field and
                        // now has icbStatus 1, so later getUserBean calls see the bound state.
                        UserBean userBean = getUserBean();
                        userBean.setIcbStatus(1);
                        SpUtils.put("user", new Gson().toJson(userBean));
                        // Inside these lambdas, this is the BindInviteCodeDialog, not the result
                        // dialog. The result dialog is dismissed first, and then the listener
                        // receives the input dialog.
                        new BindInviteCodeResultDialog(context, 1).setOnClickListener((dialog, which) -> {
                            dialog.dismiss();
                            if (mOnClickListener != null) {
                                mOnClickListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
                            }
                        }).show();
                    } else {
                        new BindInviteCodeResultDialog(context, 0).setOnClickListener((dialog, which) -> {
                            dialog.dismiss();
                            if (mOnClickListener != null) {
                                mOnClickListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
                            }
                        }).show();
                    }
                }, throwable -> {
                    // A failed request is shown the same way as a rejected code, with status 0.
                    new BindInviteCodeResultDialog(context, 0).setOnClickListener((dialog, which) -> {
                        dialog.dismiss();
                        if (mOnClickListener != null) {
                            mOnClickListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
                        }
                    }).show();
                });
    }
}
