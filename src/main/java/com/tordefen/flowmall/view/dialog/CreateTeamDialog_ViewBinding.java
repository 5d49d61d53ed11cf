/*
 * Links a CreateTeamDialog to its layout. The balance and fee text views go into the dialog's
 * fields. The close, go-buy and create views each get a click listener that calls the dialog's
 * onViewClicked with the tapped view. These three clickable views are kept here, not in the
 * dialog, so unbind can remove their listeners; unbind also clears the two fields and throws on a
 * second call.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class CreateTeamDialog_ViewBinding implements Unbinder {
  private CreateTeamDialog target;

  private View ivCloseView;
  private View tvGoBuyView;
  private View tvCreateView;

  /**
   * Uses the window decor view as the search root, which requires setContentView to have run
   * first, as the dialog's constructor does before binding.
   */
  public CreateTeamDialog_ViewBinding(CreateTeamDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateTeamDialog_ViewBinding(final CreateTeamDialog target, View source) {
    this.target = target;

    target.mTvAvaPsr = Utils.findRequiredViewAsType(source, R.id.tv_ava_psr, "field 'mTvAvaPsr'", TextView.class);
    target.mTvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'mTvFee'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_buy, "method 'onViewClicked'");
    tvGoBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create, "method 'onViewClicked'");
    tvCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CreateTeamDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAvaPsr = null;
    target.mTvFee = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvGoBuyView.setOnClickListener(null);
    tvGoBuyView = null;
    tvCreateView.setOnClickListener(null);
    tvCreateView = null;
  }
}
