/*
 * Centered dialog whose single tv_to_ws button closes it and opens EditAddressActivity using the
 * context it was built with.
 */
package com.tordefen.flowmall.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.activity.EditAddressActivity;

public class NoAddressDialog extends BaseCenterDialog {

    private Context context;


    public NoAddressDialog(Context context) {
        super(context);
        this.context = context;
        setContentView(R.layout.dialog_no_address);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_to_ws)
    public void onViewClicked(View view) {
        // Only tv_to_ws is bound to this handler, so this branch runs on every click that reaches
        // it.
        if (view.getId() == R.id.tv_to_ws) {
            NoAddressDialog.this.dismiss();

            Intent intent = new Intent(context, EditAddressActivity.class);
            context.startActivity(intent);
        }
    }

}
