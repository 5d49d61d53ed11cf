/*
 * Finds the title, the RecyclerView and the SmartRefreshLayout in RobotCollectRecordsActivity's
 * view tree and stores them on the activity. unbind clears the three fields. No click listeners
 * are bound, so no views are kept here.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RobotCollectRecordsActivity_ViewBinding implements Unbinder {
    private RobotCollectRecordsActivity target;

    public RobotCollectRecordsActivity_ViewBinding(RobotCollectRecordsActivity target) {
        // Uses the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public RobotCollectRecordsActivity_ViewBinding(RobotCollectRecordsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id isn't in the tree or the view has another type.
        target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tob_bar_title, "field 'mTobBarTitle'", TextView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        RobotCollectRecordsActivity target = this.target;
        // unbind can run only once; target is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTobBarTitle = null;
        target.mRv = null;
        target.mRefreshLayout = null;
    }
}
