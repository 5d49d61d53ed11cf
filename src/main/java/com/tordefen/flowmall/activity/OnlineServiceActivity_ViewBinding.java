/*
 * Connects OnlineServiceActivity to its layout by looking up the title, image and working-hours
 * views by id and casting each to its declared type. No click listeners are involved, so unbind
 * only clears the fields.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class OnlineServiceActivity_ViewBinding implements Unbinder {
    private OnlineServiceActivity target;

    public OnlineServiceActivity_ViewBinding(OnlineServiceActivity target) {
        // The window's decor view is the root for the lookups when no source view is passed.
        this(target, target.getWindow().getDecorView());
    }

    public OnlineServiceActivity_ViewBinding(OnlineServiceActivity target, View source) {
        this.target = target;

        target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tob_bar_title, "field 'mTobBarTitle'", TextView.class);
        target.mIvEwm = Utils.findRequiredViewAsType(source, R.id.iv_ewm, "field 'mIvEwm'", ImageView.class);
        target.mTvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_workTime, "field 'mTvWorkTime'", TextView.class);
    }

    @Override
    public void unbind() {
        OnlineServiceActivity target = this.target;
        // unbind may run only once; the cleared target makes a second call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTobBarTitle = null;
        target.mIvEwm = null;
        target.mTvWorkTime = null;
    }
}
