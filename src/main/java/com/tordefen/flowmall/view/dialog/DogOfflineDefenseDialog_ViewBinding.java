/*
 * Connects DogOfflineDefenseDialog's message view to its field and its close icon to onViewClicked
 * when ButterKnife.bind runs in the dialog's constructor; unbind reverses both.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class DogOfflineDefenseDialog_ViewBinding implements Unbinder {
  private DogOfflineDefenseDialog target;

  private View view2131296644;

  /**
   * Searches the dialog window's decor view, which holds the layout only after setContentView.
   */
  public DogOfflineDefenseDialog_ViewBinding(DogOfflineDefenseDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public DogOfflineDefenseDialog_ViewBinding(final DogOfflineDefenseDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no tv_message or it is not a TextView, naming the field in the
    // message.
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view2131296644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DogOfflineDefenseDialog target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_message = null;

    view2131296644.setOnClickListener(null);
    view2131296644 = null;
  }
}
