/*
 * Shows a popup whose image view is handed, together with obj, to
 * GifLoadOneTimeGif.loadOneTimeGif; when that helper reports the playback complete,
 * OnActionListener.onComplete is called. Loading starts in the constructor, before show, so the
 * listener should be set right after construction; a completion that arrives before then notifies
 * nobody.
 */
package com.tordefen.flowmall.utils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.tordefen.flowmall.R;

public class PlantsWaterPop {

    private Context context;
    private PopupWindow window;

    /**
     * obj is passed unchanged to GifLoadOneTimeGif as the image source.
     */
    public PlantsWaterPop(Context context, Object obj) {
        this.context = context;

        window = new PopupWindow(context);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setOutsideTouchable(false);

        View view = LayoutInflater.from(context).inflate(R.layout.pop_plant_water, null);
        window.setContentView(view);

        ImageView ivPlants = (ImageView)view.findViewById(R.id.iv);

        GifLoadOneTimeGif.loadOneTimeGif(context, obj, ivPlants, 2, new GifLoadOneTimeGif.GifListener() {
            @Override
            public void gifPlayComplete() {
                if (onActionListener != null) {
                    onActionListener.onComplete();
                }
            }
        });
    }

    private OnActionListener onActionListener;

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    public void dismiss() {
        if (null != window && window.isShowing()) {
            window.dismiss();
        }
    }

    public void show(View view) {
        // Aligns the popup with the anchor's left edge and 115dp above its bottom edge.
        window.showAsDropDown(view, 0, DensityUtil.dip2px(context, -115));
        window.update();
    }

    public interface OnActionListener {
        void onComplete();
    }
}
