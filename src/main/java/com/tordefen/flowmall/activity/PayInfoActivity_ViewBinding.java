/*
 * Connects a PayInfoActivity instance to its layout. It looks up the title, bank, account name,
 * account number, quota and amount text views under a root view and writes them into the activity.
 * Clicks on the copy and commit views are sent to onViewClicked through debouncing listeners.
 * Those two views are remembered so unbind can detach their listeners. unbind nulls all references
 * and throws IllegalStateException if called again.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class PayInfoActivity_ViewBinding implements Unbinder {
    private PayInfoActivity target;

    private View view7f090800;
    private View view7f090074;

    public PayInfoActivity_ViewBinding(PayInfoActivity target) {
        // Looks views up from the activity window's decor view, which requires setContentView to
        // have run first.
        this(target, target.getWindow().getDecorView());
    }

    public PayInfoActivity_ViewBinding(final PayInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails, naming the quoted field, if the id is missing from the layout or the
        // view is not a TextView.
        target.tobBarTitle = Utils.findRequiredViewAsType(source, R.id.tob_bar_title, "field 'tobBarTitle'", TextView.class);
        target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
        target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
        target.tvAccountNum = Utils.findRequiredViewAsType(source, R.id.tv_account_num, "field 'tvAccountNum'", TextView.class);
        target.tvQuo = Utils.findRequiredViewAsType(source, R.id.tv_quo, "field 'tvQuo'", TextView.class);
        target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
        // The copy view is stored in view7f090800 purely so unbind can clear its listener.
        view = Utils.findRequiredView(source, R.id.tv_copy_num, "method 'onViewClicked'");
        view7f090800 = view;
        // DebouncingOnClickListener forwards clicks to doClick. The activity's switch on view id
        // separates the copy and commit actions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
        view7f090074 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PayInfoActivity target = this.target;
        // This guard makes a second unbind call fail rather than dereference cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tobBarTitle = null;
        target.tvBank = null;
        target.tvAccountName = null;
        target.tvAccountNum = null;
        target.tvQuo = null;
        target.tv_amount = null;

        // Clearing the listeners releases the captured target held by each anonymous listener.
        view7f090800.setOnClickListener(null);
        view7f090800 = null;
        view7f090074.setOnClickListener(null);
        view7f090074 = null;
    }
}
