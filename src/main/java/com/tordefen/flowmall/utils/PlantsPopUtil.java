/*
 * Builds a full-width, focusable popup. As soon as it is constructed, it asks the server for the
 * stored user's seeds of the given type and adds one icon-and-name row per seed to ll_seeds.
 * Tapping a row reports the seed id and the icon's screen position to OnPlantsClickListener. The
 * OnDismissListener is told of closing through the window's own dismiss callback, or directly from
 * dismiss() when the window is not showing. show uses a fixed upward offset, while showAsDropDown
 * uses the offsets from setOff.
 */
package com.tordefen.flowmall.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.SeedBean;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.net.Response;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlantsPopUtil {

    private Context context;
    private PopupWindow window;
    private LinearLayout ll_seeds;
    private LinearLayout ll_no_seed;

    private int xOff = 0;
    private int yOff = 0;
    /**
     * Sent unchanged as the "type" request parameter.
     */
    private int type = -1;

    OnPlantsClickListener mListener;
    public void setClickListener(OnPlantsClickListener listener){
        this.mListener = listener;
    }

    private OnDismissListener mListener1;

    public void setDismissListener(OnDismissListener dismissListener){
        this.mListener1 = dismissListener;
    }

    /**
     * Seeds start loading inside the constructor; the click listener can still be set afterwards,
     * since it is read only when a row is tapped.
     */
    public PlantsPopUtil(Context context,int type) {
        this.context = context;
        this.type = type;
        window = new PopupWindow(context);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mListener1 != null){
                    mListener1.onDismiss();
                }
            }
        });

        View view = LayoutInflater.from(context).inflate(R.layout.pop_plants, null);

        ll_seeds = view.findViewById(R.id.ll_seeds);

        window.setContentView(view);

        getSeed();

    }

    private void getSeed(){
        // Reads the current user from the JSON stored under "user" in SpUtils; its id goes into
        // the request map.
        UserBean user = new Gson().fromJson(SpUtils.getString("user"),UserBean.class);

        Map<String, Object> map = new HashMap<>();
        map.put("userId", user.getId());
        map.put("type", type);

        // The request is composed with RxScheduler's Flo_io_main transformer before subscribing,
        // and the success callback builds the rows.
        RetrofitClient.getInstance().getApi().getSeed(map).
                compose(RxScheduler.<Response<List<SeedBean>>>Flo_io_main())
                .subscribe(response -> {
                            // Only code "000" fills the list; any other code shows the server
                            // message as an error toast. Rows are appended, so each response adds
                            // to whatever ll_seeds already holds.
                            if (response.getCode().equals("000")) {
                                List<SeedBean> list = response.getResult();
                                for (int i = 0; i < list.size(); i++){
                                    SeedBean seedBean= list.get(i);
                                    View view = LayoutInflater.from(context).inflate(R.layout.item_seed, null);
                                    ImageView imageView = view.findViewById(R.id.iv_icon);
                                    GlideUtil.loadFarm(context,seedBean.getSeedImage(), imageView);
                                    TextView textView = view.findViewById(R.id.tv_text);
                                    textView.setText(seedBean.getProductName());
                                    view.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (mListener != null){
                                                // getLocationOnScreen fills the array with the
                                                // icon's top-left x and y in screen pixels, which
                                                // are passed on with the seed id.
                                                int[] location = new int[2];
                                                imageView.getLocationOnScreen(location);
                                                mListener.onClick(imageView,location[0],location[1],seedBean.getId());
                                            }
                                        }
                                    });
                                    ll_seeds.addView(view);
                                }
                            } else {
                                ToastUtil.showCenterToast(response.getMessage(), ToastUtil.ToastType.ERROR);
                            }
                        },
                        throwable -> {

                        });
    }

    public void dismiss() {
        // A hidden window will not fire its dismiss callback, so the listener is called here
        // instead. A showing window's dismiss() triggers the callback set in the constructor.
        // Either way, one call notifies the listener once.
        if (mListener1 != null && (null == window || !window.isShowing())){
            mListener1.onDismiss();
        }

        if (null != window && window.isShowing()) {
            window.dismiss();
        }
    }

    public void setOff(int x,int y) {
        this.xOff = x;
        this.yOff = y;
    }

    public void show(View view) {
        // Ignores yOff and lifts the popup 180dp above the anchor's bottom edge.
        window.showAsDropDown(view, xOff, DensityUtil.dip2px(context, -180));
        window.update();
    }

    public void showAsDropDown(Activity activity, View view) {
        //Android 7.0设置高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // 7.0
            Rect visibleFrame = new Rect();
            view.getGlobalVisibleRect(visibleFrame);
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
            int screenW = dm.widthPixels;// 屏幕宽度
            // On Android 7.0 and later the height is the space from the anchor's visible bottom to
            // the bottom of the full display; for example, a 2340-pixel display with the anchor
            // ending at 400 gives 1940. Earlier versions keep the constructor's height.
            int height = dm.heightPixels - visibleFrame.bottom;
            window.setHeight(height);
            window.showAsDropDown(view,xOff, yOff);
        } else {
            window.showAsDropDown(view,xOff, yOff);
        }
    }

    public interface OnPlantsClickListener{
        void onClick(ImageView iv, int x, int y,String seedId);
    }

    public interface OnDismissListener{
        void onDismiss();
    }

}
