/*
 * Binds ActiveDogRobotDialog's four TextViews and connects its three clickable views (close,
 * activate and go-buy) to the single onViewClicked through separate debouncing listeners. Each
 * clickable view is kept in its own field so unbind can detach exactly the listeners it attached.
 * unbind runs only once: it clears target first, then nulls the fields and the listeners.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class ActiveDogRobotDialog_ViewBinding implements Unbinder {
    private ActiveDogRobotDialog target;

    private View view7f090184;
    private View view7f0907aa;
    private View view7f09083b;

    public ActiveDogRobotDialog_ViewBinding(ActiveDogRobotDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every anonymous listener below captures the final target, which is why unbind must remove
     * them to release the dialog.
     */
    public ActiveDogRobotDialog_ViewBinding(final ActiveDogRobotDialog target, View source) {
        this.target = target;

        View view;
        // If an id is absent from the layout, or its view is not a TextView, construction stops
        // with an exception that mentions the quoted field name.
        target.mTvPsr = Utils.findRequiredViewAsType(source, R.id.tv_psr, "field 'mTvPsr'", TextView.class);
        target.mTvActiveTip = Utils.findRequiredViewAsType(source, R.id.tv_active_tip, "field 'mTvActiveTip'", TextView.class);
        target.mTvAvaPsr = Utils.findRequiredViewAsType(source, R.id.tv_ava_psr, "field 'mTvAvaPsr'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // The description names the handler method, so a missing clickable view is reported
        // against onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        view7f090184 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_active, "method 'onViewClicked'");
        view7f0907aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_go_buy, "method 'onViewClicked'");
        view7f09083b = view;
        // Debouncing is shared across these listeners: after any one fires, all of them ignore
        // clicks until the next main-thread pass re-enables them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ActiveDogRobotDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPsr = null;
        target.mTvActiveTip = null;
        target.mTvAvaPsr = null;
        target.mTvTitle = null;

        view7f090184.setOnClickListener(null);
        view7f090184 = null;
        view7f0907aa.setOnClickListener(null);
        view7f0907aa = null;
        view7f09083b.setOnClickListener(null);
        view7f09083b = null;
    }
}
