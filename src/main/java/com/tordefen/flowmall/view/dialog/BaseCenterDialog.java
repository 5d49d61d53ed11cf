/*
 * Base for dialogs centred on screen at 90% of the display width with a light dim; cancel
 * behaviour is left at the Dialog default.
 */
package com.tordefen.flowmall.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.tordefen.flowmall.R;

public class BaseCenterDialog extends Dialog {

    public BaseCenterDialog(Context context) {
        super(context, R.style.MyDialogStyle1);
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        Display d = (window.getWindowManager().getDefaultDisplay());
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.dimAmount = 0.3f;//背景透明度
        // The cast truncates: a 1080 px display gives 972, and a 1081 px one also gives 972 (972.9
        // becomes 972).
        params.width = (int) (d.getWidth() * 0.9);//弹窗宽度
        window.setAttributes(params);
    }
}
