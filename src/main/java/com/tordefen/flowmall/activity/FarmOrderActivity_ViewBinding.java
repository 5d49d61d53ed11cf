/*
 * Assigns FarmOrderActivity's three @BindView fields from views found by id and nulls them again
 * in unbind.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FarmOrderActivity_ViewBinding implements Unbinder {
    private FarmOrderActivity target;

    public FarmOrderActivity_ViewBinding(FarmOrderActivity target) {
        // Searches the window's decor view, so the activity's layout must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public FarmOrderActivity_ViewBinding(FarmOrderActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type. The quoted
        // text names the field in that error.
        target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.top_bar_title, "field 'mTobBarTitle'", TextView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FarmOrderActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding on to these views.
        target.mTobBarTitle = null;
        target.mRv = null;
        target.mRefreshLayout = null;
    }
}
