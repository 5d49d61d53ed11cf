/*
 * Connects RemittanceActivity1's layout views to its fields and sends taps on three views to its
 * onViewClicked method. The constructor finds each view by id, casts it, stores it on the activity
 * and attaches a click listener where one is needed. unbind undoes all of this. The private view
 * fields keep the three clickable views here, so unbind can still detach their listeners after it
 * has cleared the activity's fields.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class RemittanceActivity1_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a second unbind call detects that null.
     */
    private RemittanceActivity1 target;

    private View view2131296372;
    private View view2131296627;
    private View view2131298539;

    /**
     * Uses the window's decor view as the search root, so the activity's layout must already be on
     * the window when this runs.
     */
    public RemittanceActivity1_ViewBinding(RemittanceActivity1 target) {
        this(target, target.getWindow().getDecorView());
    }

    public RemittanceActivity1_ViewBinding(final RemittanceActivity1 target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing from the tree or the view has another
        // type. The error message names the field given here.
        target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tob_bar_title, "field 'mTobBarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onViewClicked'");
        target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", TextView.class);
        view2131296372 = view;
        // All three listeners call the same onViewClicked and pass it the tapped view, which is
        // how the handler tells the commit button, the top image and the demo text apart.
        // DebouncingOnClickListener ignores rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_business_top, "field 'mIvBusinessTop' and method 'onViewClicked'");
        target.mIvBusinessTop = Utils.castView(view, R.id.iv_business_top, "field 'mIvBusinessTop'", ImageView.class);
        view2131296627 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
        target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", EditText.class);
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        // Only a click is bound for this view; no activity field receives it, so view2131298539 is
        // its only reference here.
        view = Utils.findRequiredView(source, R.id.tv_trans_demo, "method 'onViewClicked'");
        view2131298539 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RemittanceActivity1 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes any later unbind call fail the null check
        // above.
        this.target = null;

        target.mTobBarTitle = null;
        target.btn_commit = null;
        target.mIvBusinessTop = null;
        target.etName = null;
        target.etAmount = null;
        target.etBank = null;
        target.etAccount = null;

        // The listeners are removed so the views stop holding anonymous listeners that reference
        // the activity.
        view2131296372.setOnClickListener(null);
        view2131296372 = null;
        view2131296627.setOnClickListener(null);
        view2131296627 = null;
        view2131298539.setOnClickListener(null);
        view2131298539 = null;
    }
}
