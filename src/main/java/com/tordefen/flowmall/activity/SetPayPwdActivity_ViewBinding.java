/*
 * Binds SetPayPwdActivity's title, its two CustomPayPwdInputView password fields and the confirm
 * button. Taps on the button are sent to onClick(). The button is stored both on the activity and
 * in a private field here, so unbind can remove its listener after it has nulled the activity's
 * fields. unbind may be called only once.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.widget.CustomPayPwdInputView;

public class SetPayPwdActivity_ViewBinding implements Unbinder {
    private SetPayPwdActivity target;

    /**
     * Holds the confirm button so unbind can remove its listener.
     */
    private View view2131296385;

    public SetPayPwdActivity_ViewBinding(SetPayPwdActivity target) {
        // Uses the window's decor view, so the layout must already be on the window.
        this(target, target.getWindow().getDecorView());
    }

    public SetPayPwdActivity_ViewBinding(final SetPayPwdActivity target, View source) {
        this.target = target;

        View view;
        target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tob_bar_title, "field 'mTobBarTitle'", TextView.class);
        // The lookup throws if the id is absent or the view isn't a CustomPayPwdInputView, naming
        // the field in the message.
        target.mEtPassword1 = Utils.findRequiredViewAsType(source, R.id.et_password1, "field 'mEtPassword1'", CustomPayPwdInputView.class);
        target.mEtPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'mEtPassword2'", CustomPayPwdInputView.class);
        view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onClick'");
        target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", TextView.class);
        view2131296385 = view;
        // Debounced, so quick double taps don't send the password request twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        SetPayPwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // With target null, any later unbind call fails the check above.
        this.target = null;

        target.mTobBarTitle = null;
        target.mEtPassword1 = null;
        target.mEtPassword2 = null;
        target.mBtnSure = null;

        view2131296385.setOnClickListener(null);
        view2131296385 = null;
    }
}
