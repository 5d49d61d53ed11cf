package com.tordefen.flowmall.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

/**
 * Image loading through Glide. The model is a URL, a file path or a drawable resource id.
 */
public class GlideUtil {

    public interface OnGlideListener {
        void onSuccess(File resource);
    }

    public static void load(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).into(imageView);
    }

    /** Team calling card: fills the view. */
    public static void loadBg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    /** Crop image on a farm or ranch plot. */
    public static void loadToLand(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).fitCenter().into(imageView);
    }

    /** Crop image on an orchard plot. */
    public static void loadToLandOrchard(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).fitCenter().into(imageView);
    }

    /** Seed icon in the planting popup. */
    public static void loadFarm(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).fitCenter().into(imageView);
    }

    /** Cancels a pending load and empties the view, so a recycled view shows no stale image. */
    public static void clear(Context context, ImageView imageView) {
        Glide.with(context).clear(imageView);
    }

    /** Downloads the image into Glide's cache and hands over the cached file. */
    public static void loadAsFile(Context context, String url, OnGlideListener listener) {
        Glide.with(context).asFile().load(url).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                listener.onSuccess(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
