/*
 * Binds ScanEwmActivity's title, scanner view and right-hand title text, and sends taps on the
 * transfer button to onClick(). The button is kept in a private field so unbind can remove its
 * listener. The button itself has no activity field.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.tordefen.flowmall.R;

public class ScanEwmActivity_ViewBinding implements Unbinder {
    private ScanEwmActivity target;

    private View view2131297449;

    public ScanEwmActivity_ViewBinding(ScanEwmActivity target) {
        // The default source is the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ScanEwmActivity_ViewBinding(final ScanEwmActivity target, View source) {
        this.target = target;

        View view;
        target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tob_bar_title, "field 'mTobBarTitle'", TextView.class);
        // The lookup throws if the id is missing or the view isn't a ZXingView. The activity's
        // null checks on this field don't apply while it is bound.
        target.mZxingview = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZxingview'", ZXingView.class);
        target.mTobBarRightText = Utils.findRequiredViewAsType(source, R.id.tob_bar_right_text, "field 'mTobBarRightText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_to_transfer_accounts, "method 'onClick'");
        view2131297449 = view;
        // The listener calls onClick without the view, because only one view uses that method.
        // Rapid repeat taps are debounced.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        ScanEwmActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled first, so a second unbind fails the check above.
        this.target = null;

        target.mTobBarTitle = null;
        target.mZxingview = null;
        target.mTobBarRightText = null;

        // Removing the listener drops its reference to the activity.
        view2131297449.setOnClickListener(null);
        view2131297449 = null;
    }
}
