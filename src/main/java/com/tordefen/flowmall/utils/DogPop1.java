/*
 * Shows a small wrap-content popup with a single feed button next to an anchor view, and passes
 * taps on it to a listener set after construction. The content is inflated once, in the
 * constructor, so show can be called again later. dismiss does nothing when the popup is not
 * showing.
 */
package com.tordefen.flowmall.utils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.listener.OnMultiClickListener;

public class DogPop1 {
    private Context context;
    private PopupWindow window;
    private int xOff = 0;
    private int yOff = 0;
    private OnDog1ClickListener mListener;

    public DogPop1(Context mContext) {
        this.context = mContext;

        window = new PopupWindow(mContext);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setOutsideTouchable(false);

        LayoutInflater inflater = LayoutInflater.from(mContext);

        final View view = inflater.inflate(
                R.layout.pop_dog_1, null);
        TextView tvFeed = view.findViewById(R.id.tv_feed);

        // mListener is read at tap time, so a listener set after the constructor still gets the
        // callback, and taps made before one is set are ignored.
        tvFeed.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.onFeed();
                }
            }
        });
        window.setContentView(view);
    }

    public void setClickListener(OnDog1ClickListener mListener) {
        this.mListener = mListener;
    }

    public void dismiss() {
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
    }

    public interface OnDog1ClickListener {
        void onFeed();
    }

    public void show(View button) {
        // showAsDropDown places the popup's top at the anchor's bottom. These offsets move it
        // 128dp to the left and up by twice the anchor's height plus 5dp, so its top ends up one
        // anchor height plus 5dp above the anchor's top.
        window.showAsDropDown(button, -DensityUtil.dip2px(context, 128), -button.getHeight() * 2 - DensityUtil.dip2px(context, 5));
        window.update();
    }
}
