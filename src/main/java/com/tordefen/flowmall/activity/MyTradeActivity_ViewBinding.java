/*
 * Binds the trades screen's title, radio group and pager into the activity and nulls them on
 * unbind. A lookup throws with the quoted field name if the layout lacks the view, and a second
 * unbind throws.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class MyTradeActivity_ViewBinding implements Unbinder {
  private MyTradeActivity target;

  public MyTradeActivity_ViewBinding(MyTradeActivity target) {
    // Searches the whole window, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public MyTradeActivity_ViewBinding(MyTradeActivity target, View source) {
    this.target = target;

    target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tob_bar_title, "field 'mTobBarTitle'", TextView.class);
    target.mRg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'mRg'", RadioGroup.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyTradeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTobBarTitle = null;
    target.mRg = null;
    target.mViewpager = null;
  }
}
