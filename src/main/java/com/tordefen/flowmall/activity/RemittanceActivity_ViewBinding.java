/*
 * Connects RemittanceActivity's views to its fields and sends taps on three of them to its
 * onViewClicked method. The constructor looks up, casts and stores the title, the commit button,
 * the top image and four input fields, and it keeps the clickable views in private fields. unbind
 * clears the activity's fields, then uses those kept views to remove the listeners. A binding can
 * be unbound only once.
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

public class RemittanceActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind call uses this to detect repeated clearing.
     */
    private RemittanceActivity target;

    private View view2131296372;
    private View view2131296627;
    private View view2131298539;


    /**
     * Searches from the window's decor view, so setContentView must already have run.
     */
    public RemittanceActivity_ViewBinding(RemittanceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RemittanceActivity_ViewBinding(final RemittanceActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws with the quoted field name if the id is absent or the view's
        // class doesn't match.
        target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tob_bar_title, "field 'mTobBarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onViewClicked'");
        target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", TextView.class);
        view2131296372 = view;
        // Commit button, top image and demo text share one onViewClicked(View) handler. The
        // handler gets the tapped view and can branch on it. Repeat taps in quick succession are
        // debounced.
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
        // This view has no activity field and is bound only for its click, so view2131298539 holds
        // the sole reference unbind needs.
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
        RemittanceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the other fields means a repeated unbind throws instead of running
        // on the cleared activity.
        this.target = null;

        target.mTobBarTitle = null;
        target.btn_commit = null;
        target.mIvBusinessTop = null;
        target.etName = null;
        target.etAmount = null;
        target.etBank = null;
        target.etAccount = null;

        // Detaching listeners drops the anonymous classes that capture target, so the views no
        // longer keep the activity reachable.
        view2131296372.setOnClickListener(null);
        view2131296372 = null;
        view2131296627.setOnClickListener(null);
        view2131296627 = null;
        view2131298539.setOnClickListener(null);
        view2131298539 = null;
    }
}
