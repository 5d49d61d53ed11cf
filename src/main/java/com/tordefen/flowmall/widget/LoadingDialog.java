/*
 * Wraps a spinner dialog with one line of text behind a builder: the Builder keeps the activity
 * and the message, and create() builds the dialog in the MyDialogStyle1 theme, loads
 * dialog_loading, puts the message into tv_message and stops outside taps from closing it; showing
 * and dismissing it are left to the caller.
 */
package com.tordefen.flowmall.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.tordefen.flowmall.R;

/**
 * The spinner with a short text that BaseActivity/BaseFragment show while a request runs.
 * Built with new LoadingDialog.Builder(activity).setMessage(text).create().
 */
public class LoadingDialog extends Dialog {

    /**
     * Private, so the Builder is the only way to get an instance.
     */
    private LoadingDialog(Context context) {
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

        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog(activity);
            // The content view has to be set before tv_message can be looked up; create() does not
            // show the dialog, the caller does.
            dialog.setContentView(R.layout.dialog_loading);
            ((TextView) dialog.findViewById(R.id.tv_message)).setText(message);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
