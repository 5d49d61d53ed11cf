/*
 * Renders application categories, each as a heading above a grid of its apps. Tapping an app
 * passes it, with the user record, to ApplicationLateUtils.clickAppItem. The user record is parsed
 * once, in the constructor, from the "user" JSON kept in SpUtils, and is reused for every tap.
 */
package com.tordefen.flowmall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.ApplicationHomeBean;
import com.tordefen.flowmall.bean.ApplicationHomeItemBean;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.utils.ApplicationLateUtils;
import com.tordefen.flowmall.utils.SpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.List;

public class ThirdApplicationAdapter extends BaseQuickAdapter<ApplicationHomeBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Read only at construction, so a user saved to SpUtils afterwards is not seen by an existing
     * adapter.
     */
    private UserBean mUserBean;

    public ThirdApplicationAdapter(Context context) {
        super(R.layout.item_application, null);
        mContext = context;
        mUserBean = getUserBean();
    }

    public UserBean getUserBean() {
        String user = SpUtils.getString("user");
        Gson gson = new Gson();
        UserBean userBean = gson.fromJson(user, UserBean.class);
        return userBean;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplicationHomeBean item) {
        helper.setText(R.id.tv_type, item.getType());
        GridView gridView = helper.getView(R.id.gv);
        List<ApplicationHomeItemBean> rows = item.getRows();
        // A new grid adapter and listener are built on each bind, because a recycled row's grid
        // still points at the previous category's apps.
        GridViewApplicationAdpter adapter = new GridViewApplicationAdpter(mContext, rows);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position indexes the same rows list the grid adapter was built from, so
                // the tapped cell and its data match.
                ApplicationHomeItemBean itemBean = rows.get(position);
                ApplicationLateUtils.clickAppItem(mContext, itemBean, mUserBean);
            }
        });
    }

}
