/*
 * Builds a centred message dialog in MyDialogStyle1 from the dialog_toast layout. The builder
 * holds the activity and the message until create inflates the layout, sets the text and lets a
 * touch outside close the dialog. The dialog comes back unshown, so the caller shows it and
 * dismisses it later.
 */
package com.tordefen.flowmall.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.tordefen.flowmall.R;

/**
 * A small message box in the middle of the screen that the caller dismisses after a moment.
 * Built with new ToastDialog.Builder(activity).setMessage(text).create().
 */
public class ToastDialog extends Dialog {

    private ToastDialog(Context context) {
        super(context, R.style.MyDialogStyle1);
    }

    public static class Builder {
        private final Activity activity;
        private String message;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public ToastDialog create() {
            ToastDialog dialog = new ToastDialog(activity);
            // setContentView has to come before findViewById, or tv_message would not be found.
            dialog.setContentView(R.layout.dialog_toast);
            ((TextView) dialog.findViewById(R.id.tv_message)).setText(message);
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }
    }
}
