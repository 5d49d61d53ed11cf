/*
 * Connects a PersonInfoActivity instance to its layout. It binds the title text, the circular
 * avatar and the nickname text, and routes clicks on the avatar row and the nickname row to
 * onViewClicked through debouncing listeners. The two rows are remembered so unbind can detach
 * their listeners. unbind clears every reference and throws IllegalStateException when run a
 * second time.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonInfoActivity_ViewBinding implements Unbinder {
    private PersonInfoActivity target;

    private View view7f090492;
    private View view7f09049e;

    public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
        // Uses the decor view of the activity's window as the root, so the layout must be in place
        // first.
        this(target, target.getWindow().getDecorView());
    }

    public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
        this.target = target;

        View view;
        target.mTobBarTitle = Utils.findRequiredViewAsType(source, R.id.tob_bar_title, "field 'mTobBarTitle'", TextView.class);
        // The avatar must be a CircleImageView, or the lookup fails and names mCivHead in the
        // error.
        target.mCivHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'mCivHead'", CircleImageView.class);
        target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
        // The two rows are click targets only, with no activity field, so each is kept here just
        // for unbind.
        view = Utils.findRequiredView(source, R.id.ll_head_portrait, "method 'onViewClicked'");
        view7f090492 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_nickname, "method 'onViewClicked'");
        view7f09049e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PersonInfoActivity target = this.target;
        // A null target signals an earlier unbind, and the repeated call stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTobBarTitle = null;
        target.mCivHead = null;
        target.mTvNickname = null;

        // Detaching the listeners frees their captured target reference along with the cleared
        // fields.
        view7f090492.setOnClickListener(null);
        view7f090492 = null;
        view7f09049e.setOnClickListener(null);
        view7f09049e = null;
    }
}
