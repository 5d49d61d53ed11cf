/*
 * Puts a string on the clipboard as plain text and reports the result with a centered toast.
 */
package com.tordefen.flowmall.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.tordefen.flowmall.R;

public class CopyUtils {
    public static void copy(Context context, String content) {
        try {
            // Any exception, including one caused by a missing clipboard service, is caught and
            // shown as the error toast instead of propagating.
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData linkClipData = ClipData.newPlainText("Label", content);
            cmb.setPrimaryClip(linkClipData);
            ToastUtil.showCenterToast(context.getString(R.string.copy_success), ToastUtil.ToastType.SUCCESS);
        } catch (Exception e) {
            ToastUtil.showCenterToast(context.getString(R.string.copy_error), ToastUtil.ToastType.ERROR);
        }
    }
}
