/*
 * A cancelable centred dialog that shows one message, supplied by the caller, in its tv_des text
 * view.
 */
package com.tordefen.flowmall.view.dialog;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordefen.flowmall.R;

public class FarmUnLockDialog extends BaseCenterDialog {

    @BindView(R.id.tv_des)
    TextView tv_des;

    private Context context;


    public FarmUnLockDialog(Context context, String msg) {
        super(context);
        this.context = context;
        setContentView(R.layout.dialog_farm_unlock);
        // Binding must follow setContentView, because tv_des is looked up in the inflated layout
        // and is written a few lines below.
        ButterKnife.bind(this);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        tv_des.setText(msg);
    }
}
