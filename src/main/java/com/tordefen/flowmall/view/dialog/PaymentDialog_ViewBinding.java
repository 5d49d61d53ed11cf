/*
 * Connects PaymentDialog's annotated fields and click handler to the views in its window. The
 * constructor looks up each view by id, stores it in the dialog's fields, and wires the close and
 * confirm views to PaymentDialog.onClick; unbind undoes all of that. The two views that carry
 * click listeners are also kept here so unbind can detach them.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class PaymentDialog_ViewBinding implements Unbinder {
    private PaymentDialog target;

    private View ivCloseView;
    private View tvSureView;

    public PaymentDialog_ViewBinding( PaymentDialog target) {
       // Uses the window's decor view as the search root, so setContentView must have run first,
       // as it does in PaymentDialog's constructor.
       this(target,target.getWindow().getDecorView());
    }

    public PaymentDialog_ViewBinding(final PaymentDialog target, View source) {

        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        // findRequiredView throws an IllegalStateException quoting this description when the
        // layout has no view with this id.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        // ButterKnife's debouncing listener drops further clicks until the main thread has handled
        // the first, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvMg = Utils.findRequiredViewAsType(source, R.id.tv_mg, "field 'tvMg'", RadioButton.class);
        target.tvZfb = Utils.findRequiredViewAsType(source, R.id.tv_zfb, "field 'tvZfb'", RadioButton.class);
        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        tvSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }
    public void unbind() {
        PaymentDialog target = this.target;
        // Clearing target right after this check makes a second unbind throw instead of touching
        // views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivClose = null;
        target.tvMg = null;
        target.tvZfb = null;
        target.rg = null;
        target.tvSure = null;

        // Removing the listeners stops the views from keeping the dialog reachable through the
        // anonymous listeners after unbinding.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;


    }
}
