/*
 * Shows an alert that cannot be cancelled, with its message taken from the launching intent's
 * "message" extra. Its only button restarts the login flow through LoginActivity.reStart and then
 * finishes this activity.
 */
package com.tordefen.flowmall.activity;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.tordefen.flowmall.activity.view.LoginActivity;

public class DialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        /**
         * 设置标题和按钮
         */
        builder.setTitle("提示").setMessage(getIntent().getStringExtra("message"))
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Login is restarted before finish, so the login screen is already on its
                        // way when this screen closes.
                        LoginActivity.reStart(DialogActivity.this);
                        finish();
                    }
                }).setCancelable(false);
        AlertDialog dialog = builder.create();
        // Cancelling is turned off here as well as on the builder. The positive button is then the
        // only way out, so every path out of the dialog runs the login restart.
        dialog.setCancelable(false);
        dialog.show();
    }

}
