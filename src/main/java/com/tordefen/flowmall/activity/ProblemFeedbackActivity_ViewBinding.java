/*
 * Links ProblemFeedbackActivity to its layout. It looks up the title, the two text fields and the
 * image grid by id and stores them in the activity's fields. It also sends clicks on the commit
 * button through a debouncing listener to onViewClicked. unbind undoes all of this, and it may be
 * called only once.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.widget.MyGridView;

public class ProblemFeedbackActivity_ViewBinding implements Unbinder {
  private ProblemFeedbackActivity target;

  /**
   * The commit button is kept so that unbind can remove its listener later.
   */
  private View btnCommitView;

  public ProblemFeedbackActivity_ViewBinding(ProblemFeedbackActivity target) {
    // When no root view is given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ProblemFeedbackActivity_ViewBinding(final ProblemFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // The text argument names the field in the error raised when a required view is missing or has
    // the wrong type.
    target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tob_bar_title, "field 'mTobBarTitle'", TextView.class);
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    target.mMgv = Utils.findRequiredViewAsType(source, R.id.mgv, "field 'mMgv'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    btnCommitView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not start two
    // submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProblemFeedbackActivity target = this.target;
    // Calling unbind a second time throws here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTobBarTitle = null;
    target.mEtAccount = null;
    target.mEtRemark = null;
    target.mMgv = null;

    // Removing the listener stops the button from holding a reference to the unbound activity.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
