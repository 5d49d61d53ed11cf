/*
 * Binds ActiveEduDialog's title, tip and amount TextViews and routes the close and activate views
 * into onViewClicked through debouncing listeners. The fields are assigned while ButterKnife.bind
 * runs, so the dialog's constructor can set their text as soon as bind returns. unbind releases
 * everything once and throws on a second call.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class ActiveEduDialog_ViewBinding implements Unbinder {
    private ActiveEduDialog target;

    private View view7f090184;
    private View view7f0907aa;

    public ActiveEduDialog_ViewBinding(ActiveEduDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActiveEduDialog_ViewBinding(final ActiveEduDialog target, View source) {
        this.target = target;

        View view;
        // Lookups run under source; a missing id throws before any of the listeners below are
        // attached.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        view7f090184 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The local is overwritten for the activate view; only the field keeps the close view for
        // unbind.
        view = Utils.findRequiredView(source, R.id.tv_active, "method 'onViewClicked'");
        view7f0907aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ActiveEduDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvTip = null;
        target.mTvAmount = null;

        // The listeners are set to null so the views stop referencing the dialog through the
        // captured target.
        view7f090184.setOnClickListener(null);
        view7f090184 = null;
        view7f0907aa.setOnClickListener(null);
        view7f0907aa = null;
    }
}
