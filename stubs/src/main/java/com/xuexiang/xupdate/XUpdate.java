// Stand-in for XUpdate (not served): fetches the update address with okhttp, parses the body with the given parser, prompts when a newer version exists.
package com.xuexiang.xupdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class XUpdate {
    private static final String TAG = "XUpdate";

    public static Builder newBuild(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String updateUrl;
        private int themeColor;
        private int topResId;
        private IUpdateParser parser;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder promptThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder promptTopResId(int topResId) {
            this.topResId = topResId;
            return this;
        }

        public Builder updateParser(IUpdateParser parser) {
            this.parser = parser;
            return this;
        }

        /** GETs the update address off the main thread; a newer version is prompted on the main thread. */
        public void update() {
            if (TextUtils.isEmpty(updateUrl) || parser == null) return;
            Request request = new Request.Builder().url(updateUrl).get().build();
            // A fresh OkHttpClient fetches the address here, whereas XUpdate uses the HTTP service
            // set at its global initialisation, so no init call is needed before update().
            new OkHttpClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.w(TAG, "update check failed: " + e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String body = response.body() == null ? "" : response.body().string();
                    response.close();
                    final UpdateEntity entity;
                    try {
                        entity = parser.parseJson(body);
                    } catch (Exception e) {
                        Log.w(TAG, "update reply not parsed: " + e);
                        return;
                    }
                    if (entity == null || !entity.isHasUpdate()) return;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            prompt(entity);
                        }
                    });
                }
            });
        }

        private void prompt(final UpdateEntity entity) {
            if (context instanceof Activity && ((Activity) context).isFinishing()) return;
            LinearLayout header = new LinearLayout(context);
            header.setOrientation(LinearLayout.VERTICAL);
            if (topResId != 0) {
                ImageView top = new ImageView(context);
                top.setImageResource(topResId);
                top.setAdjustViewBounds(true);
                header.addView(top);
            }
            TextView title = new TextView(context);
            title.setText("发现新版本 " + entity.getVersionName());
            title.setTextSize(18);
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            title.setPadding(pad, pad, pad, 0);
            header.addView(title);

            // A platform AlertDialog takes the place of the library's own update dialog, and the
            // theme colour here tints only the positive button, with the top image placed above
            // the title.
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setCustomTitle(header)
                    .setMessage(entity.getUpdateContent())
                    .setCancelable(!entity.isForce())
                    .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (TextUtils.isEmpty(entity.getDownloadUrl())) return;
                            // The download address goes to whatever app opens it, while XUpdate
                            // downloads and installs the APK itself.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(entity.getDownloadUrl()));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            try {
                                context.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                Log.w(TAG, "no app opens " + entity.getDownloadUrl());
                            }
                        }
                    });
            if (!entity.isForce()) builder.setNegativeButton("以后再说", null);
            AlertDialog dialog = builder.show();
            if (themeColor != 0) {
                Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                if (positive != null) positive.setTextColor(themeColor);
            }
        }
    }
}
