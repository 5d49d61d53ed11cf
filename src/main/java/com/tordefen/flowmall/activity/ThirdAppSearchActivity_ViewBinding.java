/*
 * Connects ThirdAppSearchActivity to its layout: the constructor finds the text field, grid and
 * empty image by id and stores them on the activity's fields, then sets a debounced click listener
 * on the cancel view that calls onViewClicked. unbind reverses this once, clearing those fields
 * and the listener.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class ThirdAppSearchActivity_ViewBinding implements Unbinder {
  private ThirdAppSearchActivity target;

  private View view2131298280;

  public ThirdAppSearchActivity_ViewBinding(ThirdAppSearchActivity target) {
    // Looks the views up under the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ThirdAppSearchActivity_ViewBinding(final ThirdAppSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mEtAppName = Utils.findRequiredViewAsType(source, R.id.et_app_name, "field 'mEtAppName'", EditText.class);
    target.mGv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'mGv'", GridView.class);
    target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131298280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ThirdAppSearchActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtAppName = null;
    target.mGv = null;
    target.mIvEmpty = null;

    // Removing the listener drops the cancel view's reference to the activity.
    view2131298280.setOnClickListener(null);
    view2131298280 = null;
  }
}
