package com.tordefen.flowmall.view.dialog;

import android.content.Context;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;

/**
 * Manor decoration. No decoration items exist yet, so it says so and closes.
 */
public class ZhuangBanDialog extends BaseBottomDialog {

    public ZhuangBanDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_zhuang_ban);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_sure)
    public void onViewClicked() {
        dismiss();
    }
}
