/*
 * Binds MyTeamNickNameActivity's three view fields and sends clicks on bt_commit to onViewClicked.
 * The constructor finds each view under the given root, or under the window's decor view in the
 * one-argument form. It keeps the button in view7f0904a9 so that unbind can detach its listener.
 * unbind empties target first, so a second call throws IllegalStateException.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class MyTeamNickNameActivity_ViewBinding implements Unbinder {
  private MyTeamNickNameActivity target;

  private View view7f0904a9;

  public MyTeamNickNameActivity_ViewBinding(MyTeamNickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTeamNickNameActivity_ViewBinding(final MyTeamNickNameActivity target, View source) {
    this.target = target;

    View view;
    target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tob_bar_title, "field 'mTobBarTitle'", TextView.class);
    target.mEtNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'mEtNickname'", EditText.class);
    target.mTobBarRightText = Utils.findRequiredViewAsType(source, R.id.tob_bar_right_text, "field 'mTobBarRightText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_commit, "method 'onViewClicked'");
    view7f0904a9 = view;
    // Clicks pass through DebouncingOnClickListener, whose doClick forwards to the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyTeamNickNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTobBarTitle = null;
    target.mEtNickname = null;
    target.mTobBarRightText = null;

    // Detaching the listener drops the anonymous listener's hold on the activity along with the
    // button reference.
    view7f0904a9.setOnClickListener(null);
    view7f0904a9 = null;
  }
}
