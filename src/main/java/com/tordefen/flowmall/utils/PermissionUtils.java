/*
 * Runs a runtime-permission request through AndPermission and reports the result through
 * PermissionQuestListener. Before Android 6.0, or when hasPermissions says the permissions are
 * already held, onGranted fires at once. Otherwise the library prompts the user, and a grant calls
 * onGranted. After a denial the request either starts again, or, when a permission is permanently
 * denied, a non-cancelable dialog appears. The dialog's text comes from onAlwaysDeniedData, and
 * its buttons lead either to onDenied or to the app's settings screen.
 */
package com.tordefen.flowmall.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

public class PermissionUtils {


    public static void requestPermission(Context mContext, PermissionQuestListener permissionQuestListener, String... permissions) {

        // Below API 23 permissions are granted at install time, so the listener hears onGranted
        // without any request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (AndPermission.hasPermissions(mContext, permissions)) { //是否具有权限
                if (permissionQuestListener != null) {
                    permissionQuestListener.onGranted();
                }
            } else {
                AndPermission.with(mContext)
                        .runtime()
                        .permission(permissions)
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {//允许某些权限
                                if (permissionQuestListener != null) {
                                    permissionQuestListener.onGranted();
                                }
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> deniedPermissions) {//拒绝某些权限
                                // Permanently denied permissions can no longer be prompted for, so
                                // the user is offered the settings route instead of another
                                // request.
                                if (AndPermission.hasAlwaysDeniedPermission(mContext, deniedPermissions)) {
                                    new AlertDialog
                                            .Builder(mContext)
                                            .setTitle("权限申请")
                                            .setMessage(permissionQuestListener != null ? permissionQuestListener.onAlwaysDeniedData() : null)//拒绝的原因
                                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    if (permissionQuestListener != null) {
                                                        permissionQuestListener.onDenied(deniedPermissions);
                                                    }
                                                }
                                            })
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    // The settings screen opens with request code 666.
                                                    // Nothing here waits for its return, so neither
                                                    // onGranted nor onDenied is called on this path.
                                                    AndPermission.with(mContext)
                                                            .runtime()
                                                            .setting()
                                                            .start(666);
                                                }
                                            })
                                            .setCancelable(false)
                                            .show();

                                } else {
                                    // A plain denial repeats the whole request with the same
                                    // arguments. The prompt therefore returns until the user
                                    // grants it or blocks further prompts.
                                    requestPermission(mContext, permissionQuestListener, permissions);
                                }
                            }
                        }).start();
            }
        } else {
            if (permissionQuestListener != null) {
                permissionQuestListener.onGranted();
            }
        }
    }

    /**
     * onDenied is called only from the permanent-denial dialog's cancel button, and receives the
     * denied list. onAlwaysDeniedData is read only when that dialog is built.
     */
    public interface PermissionQuestListener {

        void onGranted();

        void onDenied(List<String> permissions);

        String onAlwaysDeniedData();

    }
}
