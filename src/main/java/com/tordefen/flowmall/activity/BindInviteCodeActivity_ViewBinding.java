/*
 * Binds BindInviteCodeActivity's title, code field and bind button by id. Button clicks go through
 * a debouncing listener to the activity's onClick. unbind clears the fields and detaches the
 * listener, and may be called only once.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class BindInviteCodeActivity_ViewBinding implements Unbinder {
  private BindInviteCodeActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View btnBindView;

  @UiThread
  public BindInviteCodeActivity_ViewBinding(BindInviteCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindInviteCodeActivity_ViewBinding(final BindInviteCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tob_bar_title, "field 'mTobBarTitle'", TextView.class);
    target.et_invitation_code = Utils.findRequiredViewAsType(source, R.id.et_invitation_code, "field 'et_invitation_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'mBtnBind' and method 'onClick'");
    target.mBtnBind = Utils.castView(view, R.id.btn_bind, "field 'mBtnBind'", TextView.class);
    btnBindView = view;
    // The debouncing listener drops a click that arrives before it re-enables, which limits
    // duplicate biCode requests from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindInviteCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTobBarTitle = null;
    target.et_invitation_code = null;
    target.mBtnBind = null;

    // Detaches the listener before the reference is dropped, so a late click cannot reach an
    // activity that is no longer bound.
    btnBindView.setOnClickListener(null);
    btnBindView = null;
  }
}
