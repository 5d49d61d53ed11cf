/*
 * Binds FarmShopDialog's grid, two tab icons and two tab layouts, and routes taps on both tabs and
 * the close button to target.onClick through debouncing listeners. Each tab layout is both a field
 * and a click target, so a single lookup serves both. unbind releases all five fields and detaches
 * the three listeners; a second call throws.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class FarmShopDialog_ViewBinding implements Unbinder {
  private FarmShopDialog target;

  private View llFruitView;
  private View llSeedView;
  private View closeView;

  public FarmShopDialog_ViewBinding(FarmShopDialog target) {
    // Roots the lookups at the dialog window's decor view, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public FarmShopDialog_ViewBinding(final FarmShopDialog target, View source) {
    this.target = target;

    // The grid and both icons must exist with these types, or findRequiredViewAsType throws.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.iv_seed = Utils.findRequiredViewAsType(source, R.id.iv_seed, "field 'iv_seed'", ImageView.class);
    target.iv_prop = Utils.findRequiredViewAsType(source, R.id.iv_prop, "field 'iv_prop'", ImageView.class);
    View view;
    // One required lookup serves both the field and the click; castView then checks the type and
    // names the field in its error.
    view = Utils.findRequiredView(source, R.id.ll_fruit, "field 'll_fruit' and method 'onClick'");
    target.ll_fruit = Utils.castView(view, R.id.ll_fruit, "field 'll_fruit'", LinearLayout.class);
    llFruitView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not start two tab
    // loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_seed, "field 'll_seed' and method 'onClick'");
    target.ll_seed = Utils.castView(view, R.id.ll_seed, "field 'll_seed'", LinearLayout.class);
    llSeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FarmShopDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw before it touches the cleared fields.
    this.target = null;

    target.mRv = null;
    target.iv_seed = null;
    target.iv_prop = null;
    target.ll_fruit = null;
    target.ll_seed = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the dialog.
    llFruitView.setOnClickListener(null);
    llFruitView = null;
    llSeedView.setOnClickListener(null);
    llSeedView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
