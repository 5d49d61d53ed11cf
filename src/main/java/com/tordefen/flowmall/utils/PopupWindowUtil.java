/*
 * Shows a full-screen, focusable popup holding a ListView menu whose rows come from maps with
 * "symbol" text and a "resId" drawable. Tapping the root view outside the rows dismisses it. Item
 * taps go to the listener given to setItemClickListener, which can get the PopupWindow from the
 * ListView's tag. setListViewBasedOnChildren narrows the list to its widest row, and
 * showAsDropDown sizes the window to the space below the anchor on Android 7.0 and later.
 */
package com.tordefen.flowmall.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tordefen.flowmall.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PopupWindowUtil {

    private PopupWindow window;
    private ListView listView;

    private int xOff = 0;
    private int yOff = 0;

    public PopupWindowUtil(Context context, List<Map> menus) {

        window = new PopupWindow(context);
        window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        window.setBackgroundDrawable(new BitmapDrawable());

        View view = LayoutInflater.from(context).inflate(R.layout.lv_pw_menu, null);

        listView = (ListView) view.findViewById(R.id.lv_pop_list);

        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        listView.setAdapter(new MyAdapter(context, menus));
        // The window is kept as the ListView's tag so item click handlers, which receive the
        // ListView as parent, can reach and dismiss it.
        listView.setTag(window);
        window.setContentView(view);
    }

    /**
     * Measures every row and sets the given list's width to the widest; with no adapter nothing
     * changes. Rows measuring 120, 180 and 150 pixels give a width of 180.
     */
    public void setListViewBasedOnChildren(ListView listView) {

        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int max = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, listView);

            // measure(0, 0) passes unspecified specs, so each row reports its natural size without
            // parent limits.
            listItem.measure(0, 0);
            int width = listItem.getMeasuredWidth();
            if (width > max) {
                max = width;
            }
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.width = max;
        listView.setLayoutParams(params);

    }

    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    public void dismiss() {
        if (null != window && window.isShowing()) {
            window.dismiss();
        }
    }

    public void setOff(int x,int y) {
        this.xOff = x;
        this.yOff = y;
    }

    public void show(View view) {
        window.showAsDropDown(view, xOff, yOff);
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
            // The height becomes the distance from the anchor's visible bottom to the bottom of
            // the full display, so the popup fills the space beneath the anchor.
            int height = dm.heightPixels - visibleFrame.bottom;
            window.setHeight(height);
            window.showAsDropDown(view,xOff, yOff);
        } else {
            window.showAsDropDown(view,xOff, yOff);
        }
    }

    class MyAdapter extends BaseAdapter {

        private Context context;
        private List<Map> mDatas;

        public MyAdapter(Context context, List<Map> menus) {
            this.context = context;
            // A null menu list is replaced by an empty one, so the menu shows no rows instead of
            // failing in getCount.
            this.mDatas = menus == null ? new ArrayList<Map>() : menus;
        }

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public Object getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            TextView tv = null;
            // The TextView is cached in the row's tag, so recycled rows skip findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.lv_item_pw_menu, null);
                tv = (TextView) convertView.findViewById(R.id.tv_item_pw_menu);
                convertView.setTag(tv);
            } else {
                tv = (TextView) convertView.getTag();
            }

            // Each entry must be a HashMap whose "symbol" is a String and whose "resId" is an
            // Integer drawable resource, or these casts throw.
            Map menu = (HashMap) mDatas.get(position);
            tv.setText((String) menu.get("symbol"));

            int drableid = (int) menu.get("resId");
            Drawable drawable = context.getResources().getDrawable(drableid);
            // setCompoundDrawables draws with the bounds already on the drawable, so they are set
            // to its minimum size first; the icon goes to the right of the text.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv.setCompoundDrawables(null, null, drawable, null);

            return convertView;
        }
    }
}
