/*
 * Butter Knife binding for FarmPackageDialog. It looks up the views in the dialog's window, stores
 * them in the dialog's bound fields and routes six views to the dialog's onClick through
 * debouncing listeners. unbind undoes all of this exactly once, clearing the fields and detaching
 * each listener.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class FarmPackageDialog_ViewBinding implements Unbinder {
  private FarmPackageDialog target;

  /**
   * References kept only so unbind can detach their click listeners.
   */
  private View tvMailClickView;
  private View tvSellClickView;
  private View llSeedClickView;
  private View llFruitClickView;
  private View llDjClickView;
  private View ivCloseClickView;

  @UiThread
  public FarmPackageDialog_ViewBinding(FarmPackageDialog target) {
    // Uses the window's decor view, so the dialog must have called setContentView before binding,
    // as FarmPackageDialog's constructor does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FarmPackageDialog_ViewBinding(final FarmPackageDialog target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when the id is absent from the layout or the view has the wrong
    // type; the quoted text names the field in that error.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.iv_seed = Utils.findRequiredViewAsType(source, R.id.iv_seed, "field 'iv_seed'", ImageView.class);
    target.iv_prop = Utils.findRequiredViewAsType(source, R.id.iv_prop, "field 'iv_prop'", ImageView.class);
    target.iv_dj = Utils.findRequiredViewAsType(source, R.id.iv_dj, "field 'iv_dj'", ImageView.class);
    // tv_mail is both a field and a click target, so it is found once as a plain View and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_mail, "field 'tv_mail' and method 'onClick'");
    target.tv_mail = Utils.castView(view, R.id.tv_mail, "field 'tv_mail'", TextView.class);
    tvMailClickView = view;
    // The debouncing listener ignores repeat taps that arrive before its reset runs, so a double
    // tap does not fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sell, "field 'tvSell' and method 'onClick'");
    target.tvSell = Utils.castView(view, R.id.tv_sell, "field 'tvSell'", TextView.class);
    tvSellClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_but is bound only as a field, with no click handler.
    target.llBut = Utils.findRequiredViewAsType(source, R.id.ll_but, "field 'llBut'", LinearLayout.class);
    // The tab rows and the close icon are click targets only and are not stored on the dialog.
    view = Utils.findRequiredView(source, R.id.ll_seed, "method 'onClick'");
    llSeedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fruit, "method 'onClick'");
    llFruitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dj, "method 'onClick'");
    llDjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseClickView = view;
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
    FarmPackageDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.iv_seed = null;
    target.iv_prop = null;
    target.iv_dj = null;
    target.tv_mail = null;
    target.tvSell = null;
    target.llBut = null;

    // Removing the listeners stops these views from holding the dialog through the anonymous
    // listener classes.
    tvMailClickView.setOnClickListener(null);
    tvMailClickView = null;
    tvSellClickView.setOnClickListener(null);
    tvSellClickView = null;
    llSeedClickView.setOnClickListener(null);
    llSeedClickView = null;
    llFruitClickView.setOnClickListener(null);
    llFruitClickView = null;
    llDjClickView.setOnClickListener(null);
    llDjClickView = null;
    ivCloseClickView.setOnClickListener(null);
    ivCloseClickView = null;
  }
}
