/*
 * Writes images as JPEG files and asks the media scanner to index each file it writes.
 * saveImageToGallery decodes Base64 into a bitmap, saveBitmap names the file by the current time
 * in the public Pictures folder, and saveView renders an off-screen view onto a white bitmap. All
 * three end in writeJpeg, which creates missing folders, compresses at quality 100 and reports
 * success as a boolean.
 */
package com.tordefen.flowmall.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves images (Base64 data, bitmaps, or a drawn view) as JPEG files in the public Pictures folder
 * and tells the media scanner, so they show in the gallery.
 */
public class ViewUtils {

    /**
     * data is plain Base64 image data (no "data:" prefix).
     */
    public static boolean saveImageToGallery(Activity activity, String data) {
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            return saveBitmap(bitmap, activity);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean saveBitmap(Bitmap bitmap, Activity activity) {
        if (bitmap == null) {
            return false;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        return writeJpeg(activity, bitmap, file);
    }

    /**
     * Lays out a view that was never shown at the screen width, draws it and saves it to filePath.
     */
    public static void saveView(Context context, View view, String filePath) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // An exact width with an unspecified height lets the view take its full content height.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // Math.max keeps each side at least 1 pixel, because createBitmap rejects a zero size,
        // e.g. for an empty view.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()),
                Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill goes under the view because JPEG has no transparency, and clear areas
        // would otherwise come out black.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        if (writeJpeg(context, bitmap, new File(filePath))) {
            ToastUtil.showCenterToast("保存成功", ToastUtil.ToastType.SUCCESS);
        } else {
            ToastUtil.showCenterToast("保存失败", ToastUtil.ToastType.ERROR);
        }
    }

    private static boolean writeJpeg(Context context, Bitmap bitmap, File file) {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        try (FileOutputStream fos = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        // The scan request is sent only after the stream has closed without error, so the gallery
        // indexes the finished file.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }
}
