/*
 * Connects a YbqInfoActivity's views to its fields and click handlers. The constructor assigns the
 * title, name, ID-card and fee text views, the phone and code inputs, and the get-code
 * CountDownButton. It then sends clicks from get_code and tv_sure to onViewClicked through
 * debouncing listeners. unbind may run only once; it nulls every field and removes both listeners.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.widget.CountDownButton;

public class YbqInfoActivity_ViewBinding implements Unbinder {
  private YbqInfoActivity target;

  /**
   * Keeps the get-code view so unbind can remove its listener.
   */
  private View view2131296562;

  /**
   * Keeps the confirm (tv_sure) view for the same reason.
   */
  private View view2131298509;

  public YbqInfoActivity_ViewBinding(YbqInfoActivity target) {
    // Uses the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public YbqInfoActivity_ViewBinding(final YbqInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tob_bar_title, "field 'mTobBarTitle'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_id_card = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tv_id_card'", TextView.class);
    target.tv_czfy = Utils.findRequiredViewAsType(source, R.id.tv_czfy, "field 'tv_czfy'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", EditText.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", EditText.class);
    // This view is both a field and a click source, so it is found once, cast to CountDownButton
    // for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'mGetCode' and method 'onViewClicked'");
    target.mGetCode = Utils.castView(view, R.id.get_code, "field 'mGetCode'", CountDownButton.class);
    view2131296562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    view2131298509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YbqInfoActivity target = this.target;
    // Because target is nulled first, a second call fails here instead of using view fields that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTobBarTitle = null;
    target.tv_name = null;
    target.tv_id_card = null;
    target.tv_czfy = null;
    target.tv_phone = null;
    target.tv_code = null;
    // Clearing mGetCode means a later onDestroy finds it null and skips the cancel call.
    target.mGetCode = null;

    view2131296562.setOnClickListener(null);
    view2131296562 = null;
    view2131298509.setOnClickListener(null);
    view2131298509 = null;
  }
}
