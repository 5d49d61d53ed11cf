/*
 * Wires AcceptorDialog to its layout. It fills mTvTip and routes both the close icon and the
 * action button through debouncing listeners into the single onViewClicked, which tells them apart
 * by view id. unbind clears the field and both listeners, and throws if it is called a second
 * time.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class AcceptorDialog_ViewBinding implements Unbinder {
    private AcceptorDialog target;

    private View view7f090184;
    /**
     * Each clickable view gets its own field so unbind can remove that view's listener.
     */
    private View view7f0907aa;

    public AcceptorDialog_ViewBinding(AcceptorDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public AcceptorDialog_ViewBinding(final AcceptorDialog target, View source) {
        this.target = target;

        View view;
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        view7f090184 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The same local is reused for the second view; the field copy keeps the first view
        // reachable for unbind.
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
        AcceptorDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTip = null;

        // Removing the listeners lets the views stop holding the dialog through the anonymous
        // listeners that capture target.
        view7f090184.setOnClickListener(null);
        view7f090184 = null;
        view7f0907aa.setOnClickListener(null);
        view7f0907aa = null;
    }
}
