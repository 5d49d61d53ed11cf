package com.tordefen.flowmall.utils;

import android.view.Gravity;
import android.widget.Toast;

import com.tordefen.flowmall.MyApplication;

/**
 * Short toasts on the application context. ToastType tells the kind of message (warning, success,
 * error) at the call site.
 */
public class ToastUtil {

    public enum ToastType {
        WARN, SUCCESS, ERROR
    }

    /** A short toast in the middle of the screen. */
    public static void showCenterToast(String message, ToastType type) {
        Toast toast = Toast.makeText(MyApplication.getAppContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /** A short toast at the default position. */
    public static void showShortToast(String message) {
        Toast.makeText(MyApplication.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }
}
