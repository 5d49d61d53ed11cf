/*
 * Binds ThirdApplicationActivity's title and RecyclerView by id and later releases them. The
 * one-argument constructor looks the views up under the window's decor view. unbind nulls both
 * fields and may run only once; a second call throws IllegalStateException.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class ThirdApplicationActivity_ViewBinding implements Unbinder {
    private ThirdApplicationActivity target;

    @UiThread
    public ThirdApplicationActivity_ViewBinding(ThirdApplicationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ThirdApplicationActivity_ViewBinding(ThirdApplicationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type, and
        // uses the quoted field name in its error message.
        target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tob_bar_title, "field 'mTobBarTitle'", TextView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ThirdApplicationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTobBarTitle = null;
        target.mRv = null;
    }
}
