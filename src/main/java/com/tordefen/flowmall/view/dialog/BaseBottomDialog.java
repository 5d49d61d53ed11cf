/*
 * Base for dialogs that sit at the bottom of the screen at full width over a strong dim and close
 * on back or an outside tap. It also reads the signed-in user record kept in local storage.
 */
package com.tordefen.flowmall.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.utils.SpUtils;
import com.google.gson.Gson;

public class BaseBottomDialog extends Dialog {

    public BaseBottomDialog(Context context) {
        super(context, R.style.MyDialogStyle1);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        // Window attributes are set after super.show(), so each show reapplies gravity, dim and
        // width.
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        Display d = (window.getWindowManager().getDefaultDisplay());
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.dimAmount = 0.7f;//背景透明度
        // Multiplying by 1 keeps the full display width; for example, 1080 px stays 1080.
        params.width = (int) (d.getWidth() * 1);//弹窗宽度
        window.setAttributes(params);
    }

    /**
     * 获取用户信息
     */
    public UserBean getUserBean(){
        // Parses the stored "user" JSON again on each call, so callers get a fresh object; edits
        // to it stay local until they are written back under the same key.
        return new Gson().fromJson(SpUtils.getString("user"), UserBean.class);
    }

}
