/*
 * A wrap-content popup showing one tappable image chosen by type, which reports taps through
 * OnDog1ClickListener.onFeed. The constructor builds the window and content once; show anchors it
 * to a view, and dismiss hides it. The listener may be set after construction, since the tap
 * handler reads mListener only when clicked.
 */
package com.tordefen.flowmall.view.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.listener.OnMultiClickListener;
import com.tordefen.flowmall.utils.DensityUtil;

public class GoPop {

    private Context context;

    private PopupWindow window;

    private OnDog1ClickListener mListener;


    public void setClickListener(OnDog1ClickListener listener) {
        mListener = listener;
    }

    public interface OnDog1ClickListener {
        void onFeed();
    }

    public GoPop(Context context, int type) {
        this.context = context;
        window = new PopupWindow(context);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setOutsideTouchable(false);

        View view = LayoutInflater.from(context).inflate(R.layout.pop_go, null);
        ImageView iv = view.findViewById(R.id.iv);

        // A type from 0 to 3 picks its own drawable; any other value keeps whatever image the
        // pop_go layout declares.
        if (type == 0) {
            iv.setImageResource(R.drawable.muchang);
        } else if (type == 1) {
            iv.setImageResource(R.drawable.nongchang);
        } else if (type == 2) {
            iv.setImageResource(R.drawable.guoyuan1);
        } else if (type == 3) {
            iv.setImageResource(R.drawable.muchang_zuo);
        }

        iv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener != null) {
                    mListener.onFeed();
                }
            }
        });


        window.setContentView(view);
    }


    /**
     * Does nothing when the popup is not showing, so it may be called before show or more than
     * once.
     */
    public void dismiss() {
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
    }

    public void show(View view) {
        // showAsDropDown starts at the anchor's bottom-left. With a 60 px anchor, the y offset of
        // -120 px (before the dip2px term) puts the popup's top one anchor height above the
        // anchor's top.
        window.showAsDropDown(view, -DensityUtil.dip2px(context, 0), -view.getHeight() * 2 - DensityUtil.dip2px(context, 0));
        window.update();
    }


}
