/*
 * Shows a focusable popup with a single tv_to_shop action. Tapping that text notifies
 * OnPopGoShopClickListener, while tapping anywhere else on the root view closes the popup. Because
 * the window is focusable, outside-touchable and has a background, touches outside it also dismiss
 * it.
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

public class PopGoShop {

    private Context context;
    private PopupWindow window;

    /**
     * Never changed after construction, so show places the popup right at the anchor's bottom-left
     * corner.
     */
    private int xOff = 0;
    private int yOff = 0;

    private OnPopGoShopClickListener mListener;

    public void setClickListener(OnPopGoShopClickListener listener){
        this.mListener = listener;
    }

    public PopGoShop(Context context) {
        this.context = context;

        window = new PopupWindow(context);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setOutsideTouchable(true);

        View view = LayoutInflater.from(context).inflate(R.layout.pop_go_shop, null);

        TextView view1 = (TextView) view.findViewById(R.id.tv_to_shop);
        view.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });
        // The text view consumes its own click, so the root listener does not run and the popup
        // stays open unless the listener calls dismiss.
        view1.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null){
                    mListener.onPopGoShop();
                }
            }
        });

        window.setContentView(view);
    }

    public void dismiss() {
        if (null != window && window.isShowing()) {
            window.dismiss();
        }
    }

    public void show(View view) {
        window.showAsDropDown(view, xOff, yOff);
        window.update();
    }

    public interface OnPopGoShopClickListener{
        void onPopGoShop();
    }
}
