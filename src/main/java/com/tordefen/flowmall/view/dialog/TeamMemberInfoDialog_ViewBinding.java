/*
 * Links a TeamMemberInfoDialog to its layout. The constructor fills the image view and the four
 * text views, and it routes taps on the sure view to the no-argument onViewClicked. unbind clears
 * all five fields and the one listener, and it may run only once.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class TeamMemberInfoDialog_ViewBinding implements Unbinder {
  private TeamMemberInfoDialog target;

  private View tvSureView;

  /**
   * Searches from the window's decor view, so the layout must be set before this runs.
   */
  public TeamMemberInfoDialog_ViewBinding(TeamMemberInfoDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeamMemberInfoDialog_ViewBinding(final TeamMemberInfoDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another type; the quoted text
    // names the field in the error.
    target.mCivHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'mCivHead'", ImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvDirectNum = Utils.findRequiredViewAsType(source, R.id.tv_directNum, "field 'mTvDirectNum'", TextView.class);
    target.mTvAllMemberCount = Utils.findRequiredViewAsType(source, R.id.tv_allMemberCount, "field 'mTvAllMemberCount'", TextView.class);
    // All five fields must be filled before setMemberData runs, or that method fails on a null
    // view.
    target.mTvSwNum = Utils.findRequiredViewAsType(source, R.id.tv_swNum, "field 'mTvSwNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    tvSureView = view;
    // Debouncing ignores a repeat tap made before its main-thread reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TeamMemberInfoDialog target = this.target;
    // target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these means any later setMemberData call throws a NullPointerException.
    target.mCivHead = null;
    target.mTvNickname = null;
    target.mTvDirectNum = null;
    target.mTvAllMemberCount = null;
    target.mTvSwNum = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
