/*
 * Binds the dialog's tv_num text view and makes the close icon call onViewClicked through a
 * debouncing listener. The icon has no field on the dialog, so it is held here only so unbind can
 * remove its listener.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class RobotAutomaticRevenueDialog_ViewBinding implements Unbinder {
    private RobotAutomaticRevenueDialog target;

    private View ivCloseView;

    public RobotAutomaticRevenueDialog_ViewBinding( RobotAutomaticRevenueDialog target) {
        // Uses the window's decor view, which holds the layout set in the dialog's constructor
        // before bind.
        this(target, target.getWindow().getDecorView());
    }

    public RobotAutomaticRevenueDialog_ViewBinding( final RobotAutomaticRevenueDialog target, View source) {
        this.target = target;

        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
        View iv_close = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        ivCloseView = iv_close;
        iv_close.setOnClickListener(new DebouncingOnClickListener() {
            @Override
        public void doClick(View p0) {
            target.onViewClicked(p0);
        }
    });
    }

    @Override
    public void unbind() {
        RobotAutomaticRevenueDialog target = this.target;
        // unbind is single use: the cleared target makes a second call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mTvNum = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;

    }


}
