/*
 * Links RealNameAuthAbroadActivity to its layout. It finds the title, the name and ID fields, the
 * confirm button and the card image by id and assigns them to the activity. Clicks on the confirm
 * button and on the card image both go to the same onViewClicked method through debouncing
 * listeners, and that method tells them apart by view id. unbind clears the five fields and both
 * listeners. It throws if called a second time.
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

public class RealNameAuthAbroadActivity_ViewBinding implements Unbinder {
  private RealNameAuthAbroadActivity target;

  /**
   * Both clickable views are kept so that unbind can detach their listeners.
   */
  private View ivCardView;

  private View btnSureView;

  public RealNameAuthAbroadActivity_ViewBinding(RealNameAuthAbroadActivity target) {
    // With no root view given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameAuthAbroadActivity_ViewBinding(final RealNameAuthAbroadActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tob_bar_title, "field 'mTobBarTitle'", TextView.class);
    // A single lookup fills both the mBtnSure field and the click wiring, so the description names
    // both uses.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onViewClicked'");
    // castView checks that the found view really is a TextView before assigning it.
    target.mBtnSure = Utils.castView(view, R.id.btn_sure, "field 'mBtnSure'", TextView.class);
    btnSureView = view;
    // Repeated quick taps are dropped by the debouncing listener, so one tap sends one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mEtUsername'", EditText.class);
    target.mEtIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'mEtIdCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_card, "field 'mIvCard' and method 'onViewClicked'");
    target.mIvCard = Utils.castView(view, R.id.iv_card, "field 'mIvCard'", ImageView.class);
    ivCardView = view;
    // Tapping the card image opens the picker through the same onViewClicked method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameAuthAbroadActivity target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTobBarTitle = null;
    target.mBtnSure = null;
    target.mEtUsername = null;
    target.mEtIdCard = null;
    target.mIvCard = null;

    // Detaching both listeners stops the views from holding the unbound activity.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    ivCardView.setOnClickListener(null);
    ivCardView = null;
  }
}
