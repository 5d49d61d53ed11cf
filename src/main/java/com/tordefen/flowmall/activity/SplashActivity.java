/*
 * Launch screen that checks the device, asks for storage access and then opens MainActivity. On
 * one device brand running API 21 or 22, it shows a dialog whose only action finishes the
 * activity. Every other device goes to initPermission. There, a runtime request on API 23 and
 * above, or a direct call below that, leads to start. start waits half a second before switching
 * to MainActivity.
 */
package com.tordefen.flowmall.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.tordefen.flowmall.MainActivity;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

/**
 * 启动页
 */

public class SplashActivity extends AppCompatActivity {

    private static final int REQUEST_CODE_SETTING = 1;
    String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The range is API 21 up to but not including 23, so that brand on API 23 and above
        // proceeds normally.
        if ("vivo".equals(Build.BRAND)
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //android 5.0 (Build.VERSION_CODES.LOLLIPOP) 到6.0 (Build.VERSION_CODES.M) 之前
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("检测到您的系统版本过低,或无法正常使用该APP服务")
                    .setPositiveButton("确定", (dialog, which) -> {
                        // The dialog cannot be cancelled, so this button is the only way out, and
                        // it ends the splash without going further.
                        finish();
                    })
                    .setCancelable(false)
                    .show();

        } else {
            initPermission();
        }

    }

    private void initPermission() {
        // Below API 23, permissions are granted at install time, so no runtime request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermission(permissions);
        } else {
            start();
        }
    }

    private void requestPermission(String... permissions) {
        AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        start();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Log.i("requestPermission", "onAction: " + permissions);
                        AndPermission.hasAlwaysDeniedPermission(SplashActivity.this, permissions);
                        // Granted and denied both end in start, so the app continues without
                        // storage access. A denial is only logged.
                        start();
                    }
                })
                .start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void start() {
        // Handler() binds to the looper of the calling thread, here the main thread. The 500 ms
        // delay keeps the splash visible briefly, and finish then removes it from the back stack.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }, 500);
    }
}
