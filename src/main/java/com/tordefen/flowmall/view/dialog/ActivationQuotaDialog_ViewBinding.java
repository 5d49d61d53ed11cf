/*
 * Binds ActivationQuotaDialog's two TextViews and routes the confirm button, through a debouncing
 * listener, into its onViewClicked. unbind nulls the fields and removes the listener, and throws
 * if the bindings were already cleared.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class ActivationQuotaDialog_ViewBinding implements Unbinder {
    private ActivationQuotaDialog target;

    private View view7f0908cd;

    public ActivationQuotaDialog_ViewBinding(ActivationQuotaDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Views are looked up under source, which the one-argument constructor sets to the dialog
     * window's decor view, so the content must already be set.
     */
    public ActivationQuotaDialog_ViewBinding(final ActivationQuotaDialog target, View source) {
        this.target = target;

        View view;
        target.mTvEdu = Utils.findRequiredViewAsType(source, R.id.tv_edu, "field 'mTvEdu'", TextView.class);
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
        view7f0908cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ActivationQuotaDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvEdu = null;
        target.mTvTip = null;

        // Detaching the listener drops the anonymous class's captured reference to the dialog.
        view7f0908cd.setOnClickListener(null);
        view7f0908cd = null;
    }
}
