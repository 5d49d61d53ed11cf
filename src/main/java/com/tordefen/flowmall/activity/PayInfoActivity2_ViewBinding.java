/*
 * Connects a PayInfoActivity2 instance to its layout. The constructor looks up six text views
 * under a root view, stores them in the activity's fields, and routes clicks on the copy and
 * commit views to onViewClicked. The two clicked views are kept in fields so unbind can later
 * remove their listeners. unbind clears every reference and may run only once; a second call
 * throws IllegalStateException.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class PayInfoActivity2_ViewBinding implements Unbinder {
    private PayInfoActivity2 target;

    private View view7f090800;
    private View view7f090074;

    public PayInfoActivity2_ViewBinding(PayInfoActivity2 target) {
        // The window's decor view is the lookup root, so the activity's content view must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public PayInfoActivity2_ViewBinding(final PayInfoActivity2 target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing or the view is not a TextView. The
        // quoted text names the field in that error.
        target.tobBarTitle = Utils.findRequiredViewAsType(source, R.id.tob_bar_title, "field 'tobBarTitle'", TextView.class);
        target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
        target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
        target.tvAccountNum = Utils.findRequiredViewAsType(source, R.id.tv_account_num, "field 'tvAccountNum'", TextView.class);
        target.tvQuo = Utils.findRequiredViewAsType(source, R.id.tv_quo, "field 'tvQuo'", TextView.class);
        target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
        // Only the listener needs to be undone for this view, so it is kept as a plain View rather
        // than assigned to an activity field.
        view = Utils.findRequiredView(source, R.id.tv_copy_num, "method 'onViewClicked'");
        view7f090800 = view;
        // Both clickable views call the same onViewClicked, which tells them apart by view id.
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
        PayInfoActivity2 target = this.target;
        // A null target means unbind already ran, so a repeated call fails here instead of acting
        // on null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tobBarTitle = null;
        target.tvBank = null;
        target.tvAccountName = null;
        target.tvAccountNum = null;
        target.tvQuo = null;
        target.tv_amount = null;

        // Removing the listeners drops the anonymous listeners that hold the final target
        // reference.
        view7f090800.setOnClickListener(null);
        view7f090800 = null;
        view7f090074.setOnClickListener(null);
        view7f090074 = null;
    }
}
