/*
 * Loads a GIF with Glide into an ImageView, limits how many times it loops, and calls back once
 * playback should be over. When the drawable is ready, reflection reaches the GIF decoder behind
 * it, the per-frame delays are summed into a duration, and a stop-and-notify is posted on the view
 * after that delay. A reflection failure is only printed, so the image still shows but the loop
 * count and the callback are skipped.
 */
package com.tordefen.flowmall.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class GifLoadOneTimeGif {
    /**
     * resourceId goes to Glide's load unchanged, so it can be any model Glide accepts, such as a
     * resource id or a URL.
     */
    public static void loadOneTimeGif(Context context, Object resourceId, ImageView gifImageView, int loopCount, GifListener gifListener) {
        Glide.with(context).asGif().load(resourceId).listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                // Returning false lets Glide handle the failure as usual; the listener is never
                // called on failure.
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                try {
                    // Walks by name from the drawable's state, through its frame loader, down to
                    // its decoder. If any field, class or method is not found, the exception is
                    // caught below before setLoopCount runs.
                    Field resourceStateField = GifDrawable.class.getDeclaredField("state");
                    resourceStateField.setAccessible(true);
                    Field gifFrameLoaderField = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState")
                            .getDeclaredField("frameLoader");
                    gifFrameLoaderField.setAccessible(true);
                    Field gifDecoderField = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader")
                            .getDeclaredField("gifDecoder");
                    gifDecoderField.setAccessible(true);
                    Class gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                    Object gifDecoder = gifDecoderField.get(gifFrameLoaderField.get(resourceStateField.get(resource)));
                    Method getDelayMethod = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                    getDelayMethod.setAccessible(true);
                    resource.setLoopCount(loopCount);
                    int duration = 0;
                    // The sum covers one pass over the frames, in milliseconds; for example, 10
                    // frames of 100 ms give 1000. It is not multiplied by loopCount.
                    for (int i = 0; i < resource.getFrameCount(); i++) {
                        duration += (int) getDelayMethod.invoke(gifDecoder, i);
                    }
                    gifImageView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Without a listener nothing is stopped here, and the drawable just
                            // follows its own loop count.
                            if (gifListener != null) {
                                resource.stop();
                                gifListener.gifPlayComplete();
                            }
                        }
                    }, duration);
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
                // Returning false lets Glide put the drawable into the target view itself.
                return false;
            }
        }).into(gifImageView);
    }

    public interface GifListener {
        void gifPlayComplete();
    }
}
