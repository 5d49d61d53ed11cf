/*
 * Binds AuthorizeActivity's agreement view, icon, name and info text fields and its authorize
 * click handler when ButterKnife.bind is called with the activity. The window's decor view is used
 * as the lookup root. Every lookup is required, so a layout missing one of these ids throws at
 * bind time with the field name in the message. unbind reverses each assignment and removes the
 * listener.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.widget.CustomAgreementView;

import de.hdodenhof.circleimageview.CircleImageView;

public class AuthorizeActivity_ViewBinding implements Unbinder {
  private AuthorizeActivity target;

  private View viewAuthorize;

  /**
   * The one-argument form serves the activity case, so views are searched from the whole window.
   */
  public AuthorizeActivity_ViewBinding(AuthorizeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthorizeActivity_ViewBinding(final AuthorizeActivity target, View source) {
    this.target = target;

    View view;
    target.mCav = Utils.findRequiredViewAsType(source, R.id.cav, "field 'mCav'", CustomAgreementView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAuthInfo = Utils.findRequiredViewAsType(source, R.id.tv_auth_info, "field 'mTvAuthInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_authorize, "method 'onViewClicked'");
    viewAuthorize = view;
    // Debouncing keeps two rapid taps from running onViewClicked, and so the network call, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AuthorizeActivity target = this.target;
    // Clearing target first makes any later unbind fail fast instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCav = null;
    target.mIcon = null;
    target.mTvName = null;
    target.mTvAuthInfo = null;

    viewAuthorize.setOnClickListener(null);
    viewAuthorize = null;
  }
}
