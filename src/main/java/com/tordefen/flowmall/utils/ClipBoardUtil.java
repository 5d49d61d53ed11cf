/*
 * Reads and clears the system clipboard through the application context, so neither method needs a
 * Context from the caller.
 */
package com.tordefen.flowmall.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.tordefen.flowmall.MyApplication;

public class ClipBoardUtil {

    @SuppressWarnings("deprecation")
    public static String paste() {
        ClipboardManager clipboardManager = (ClipboardManager) MyApplication.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        String result = "";
        if (clipboardManager != null && clipboardManager.hasPrimaryClip()
                && clipboardManager.getPrimaryClip().getItemCount() > 0) {
            CharSequence addedText = clipboardManager.getPrimaryClip().getItemAt(0).getText();
            result = addedText == null ? "" : String.valueOf(addedText);
            if (!TextUtils.isEmpty(result)) {
                return result;
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    @SuppressWarnings("deprecation")
    public static void clear() {
        ClipboardManager clipboardManager = (ClipboardManager) MyApplication.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            try {
                // First sets the clip to itself, then replaces it with an empty plain-text clip.
                // Any exception from these calls is printed and swallowed.
                clipboardManager.setPrimaryClip(clipboardManager.getPrimaryClip());
                ClipData clipData = ClipData.newPlainText("", "");
                clipboardManager.setPrimaryClip(clipData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
