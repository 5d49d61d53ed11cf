/*
 * Supplies the permission library's rationale step: it turns the requested permissions into
 * readable names and lists them, one per line, in a dialog. Resume continues the request through
 * executor.execute(), and Cancel abandons it through executor.cancel().
 */
package com.tordefen.flowmall.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

public final class RuntimeRationale implements Rationale<List<String>> {

    @Override
    public void showRationale(Context context, List<String> permissions, RequestExecutor executor) {
        List<String> permissionNames = Permission.transformText(context, permissions);
        String message = String.format("Grant the following permissions to continue the program:\n\n%1$s",
                TextUtils.join("\n", permissionNames));

        // The dialog cannot be cancelled, so a back press or outside tap cannot close it; one of
        // the two buttons must resolve the request.
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("Tips")
                .setMessage(message)
                .setPositiveButton("Resume", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        executor.execute();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        executor.cancel();
                    }
                })
                .show();
    }
}
