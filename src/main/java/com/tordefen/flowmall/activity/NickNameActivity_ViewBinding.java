/*
 * Connects NickNameActivity to its layout. It looks up the title, the nickname field and the
 * right-hand text by id, and casts each to its declared type. It also attaches a debouncing click
 * listener on the confirm view that calls onViewClicked. That view is bound only for its click,
 * without a field in the activity, and is kept here so that unbind can remove its listener.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class NickNameActivity_ViewBinding implements Unbinder {
    private NickNameActivity target;

    private View view7f0904a9;

    public NickNameActivity_ViewBinding(NickNameActivity target) {
        // The window's decor view serves as the root for the lookups when no source view is given.
        this(target, target.getWindow().getDecorView());
    }

    public NickNameActivity_ViewBinding(final NickNameActivity target, View source) {
        this.target = target;

        View view;
        target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tob_bar_title, "field 'mTobBarTitle'", TextView.class);
        target.mEtNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'mEtNickname'", EditText.class);
        target.mTobBarRightText = Utils.findRequiredViewAsType(source, R.id.tob_bar_right_text, "field 'mTobBarRightText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.view_clicked, "method 'onViewClicked'");
        view7f0904a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        NickNameActivity target = this.target;
        // A second call to unbind throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTobBarTitle = null;
        target.mEtNickname = null;
        target.mTobBarRightText = null;

        view7f0904a9.setOnClickListener(null);
        view7f0904a9 = null;
    }
}
