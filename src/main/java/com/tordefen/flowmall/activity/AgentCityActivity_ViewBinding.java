/*
 * Binds AgentCityActivity's title, province selector and RecyclerView, and sends selector clicks
 * to onClick with the tapped view. The one-argument constructor searches the activity's decor
 * view. Each lookup is required and throws if an id is missing.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class AgentCityActivity_ViewBinding implements Unbinder {
  private AgentCityActivity target;

  private View tvSelectPView;

  @UiThread
  public AgentCityActivity_ViewBinding(AgentCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentCityActivity_ViewBinding(final AgentCityActivity target, View source) {
    this.target = target;

    View view;
    target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_tob_bar_title, "field 'mTobBarTitle'", TextView.class);
    // tv_select_p is both a field and a click target, so one lookup serves the cast field and the
    // view stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_select_p, "field 'tv_select_p' and method 'onClick'");
    target.tv_select_p = Utils.castView(view, R.id.tv_select_p, "field 'tv_select_p'", TextView.class);
    tvSelectPView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentCityActivity target = this.target;
    // A second unbind throws; target is nulled right after the check so that later calls fail
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTobBarTitle = null;
    target.tv_select_p = null;
    target.mRv = null;

    // The listener holds the activity, so removing it drops that reference from the selector view.
    tvSelectPView.setOnClickListener(null);
    tvSelectPView = null;
  }
}
