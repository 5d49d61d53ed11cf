/*
 * Binds UpdateTeamSelectDialog's two option views, each serving both as a TextView field and as a
 * click target for onClick, and detaches them in unbind. Each view is looked up once and then
 * cast, so a single lookup feeds both the field and the listener. The one-argument constructor
 * searches the dialog window's decor view.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class UpdateTeamSelectDialog_ViewBinding implements Unbinder {
  private UpdateTeamSelectDialog target;

  private View tvUpdate1ClickView;

  private View tvUpdate2ClickView;

  public UpdateTeamSelectDialog_ViewBinding(UpdateTeamSelectDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateTeamSelectDialog_ViewBinding(final UpdateTeamSelectDialog target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_update1, "field 'mTvUpdate1' and method 'onClick'");
    // castView throws if the found view is not a TextView, and names the field in the error.
    target.mTvUpdate1 = Utils.castView(view, R.id.tv_update1, "field 'mTvUpdate1'", TextView.class);
    tvUpdate1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update2, "field 'mTvUpdate2' and method 'onClick'");
    target.mTvUpdate2 = Utils.castView(view, R.id.tv_update2, "field 'mTvUpdate2'", TextView.class);
    tvUpdate2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is kept because this.target is cleared before the fields are nulled. A repeat
    // unbind throws.
    UpdateTeamSelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUpdate1 = null;
    target.mTvUpdate2 = null;

    tvUpdate1ClickView.setOnClickListener(null);
    tvUpdate1ClickView = null;
    tvUpdate2ClickView.setOnClickListener(null);
    tvUpdate2ClickView = null;
  }
}
