package com.tordefen.flowmall.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks picked photos before upload: the longer side is sampled down to at most MAX_SIDE pixels
 * and the image is re-encoded as JPEG.
 */
public class ImgCompressUtil {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    /**
     * Writes the compressed image to the app's cache folder and returns that file; the original
     * file is returned when it cannot be decoded or written.
     */
    public static File compressToFile(Activity activity, File file) {
        byte[] bytes = compress(file.getAbsolutePath());
        if (bytes == null) {
            return file;
        }
        File out = new File(activity.getCacheDir(), "compress_" + System.currentTimeMillis() + "_" + file.getName());
        try (FileOutputStream fos = new FileOutputStream(out)) {
            fos.write(bytes);
            return out;
        } catch (IOException e) {
            e.printStackTrace();
            return file;
        }
    }

    /**
     * Base64 of the compressed image, as the upload APIs take it; "" when the file cannot be
     * decoded.
     */
    public static String encodeImage(String path) {
        byte[] bytes = compress(path);
        return bytes == null ? "" : Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static String encodeImage(Activity activity, String path) {
        return encodeImage(path);
    }

    private static byte[] compress(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, bos);
        bitmap.recycle();
        return bos.toByteArray();
    }
}
