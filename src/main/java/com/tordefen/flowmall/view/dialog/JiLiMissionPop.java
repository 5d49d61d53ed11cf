/*
 * A full-width, wrap-height popup built from the pop_mission layout, whose close icon and tv_go
 * button report onDissmiss and onGo through OnDog1ClickListener. Neither tap hides the popup
 * itself; the listener decides, for example by calling dismiss, which does nothing unless the
 * popup is showing.
 */
package com.tordefen.flowmall.view.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.listener.OnMultiClickListener;
import com.tordefen.flowmall.utils.DensityUtil;

public class JiLiMissionPop {

    private Context context;

    private PopupWindow window;

    private OnDog1ClickListener mListener;


    /**
     * May be set after construction because the tap handlers read mListener only when clicked;
     * with none set, taps are ignored.
     */
    public void setClickListener(OnDog1ClickListener listener) {
        mListener = listener;
    }

    public interface OnDog1ClickListener {
        void onDissmiss();

        void onGo();
    }

    public JiLiMissionPop(Context context) {
        this.context = context;
        window = new PopupWindow(context);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setOutsideTouchable(false);

        View view = LayoutInflater.from(context).inflate(R.layout.pop_mission, null);
        ImageView iv = view.findViewById(R.id.iv_close);
        iv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener!=null){
                    mListener.onDissmiss();
                }
            }
        });
        TextView tv_go = view.findViewById(R.id.tv_go);
        tv_go.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mListener!=null){
                    mListener.onGo();
                }
            }
        });


        window.setContentView(view);
    }


    public void dismiss() {
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
    }

    public void show(View view) {
        // showAsDropDown positions the popup from the anchor's bottom-left. A y offset of minus
        // the anchor height moves the popup's top up to the anchor's top (a 48 px anchor gives -48
        // px before the dip2px term), and the x offset shifts it left by dip2px(context, 10).
        window.showAsDropDown(view, -DensityUtil.dip2px(context, 10), -view.getHeight() - DensityUtil.dip2px(context, 0));
        window.update();
    }


}
