/*
 * Shows a centered dialog whose scrollable message is a base string followed by one green nickname
 * line per friend, rendered from HTML. The constructor does all the work: it inflates the layout,
 * binds the views, builds the markup and sets it, so the text is fixed once the dialog exists. The
 * close icon is the only interaction.
 */
package com.tordefen.flowmall.view.dialog;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.FriendBean;

import java.util.List;

public class DogOfflineDefenseDialog extends BaseCenterDialog {

    @BindView(R.id.tv_message)
    TextView tv_message;

    private Context mContext;
    private List<FriendBean> mFriendBeans;

    public DogOfflineDefenseDialog(Context context, List<FriendBean> friendBeans) {
        super(context);
        this.mContext = context;
        this.mFriendBeans = friendBeans;
        setContentView(R.layout.dialog_dog_offline_defense);
        // Binding must come after setContentView, because the views it looks up live in the
        // inflated layout; tv_message stays null until this runs.
        ButterKnife.bind(this);
        // Lets a long friend list scroll inside the TextView instead of being cut off.
        tv_message.setMovementMethod(ScrollingMovementMethod.getInstance());
        StringBuilder builder = new StringBuilder(mContext.getString(R.string.dog_offline_defense));

        // Each friend adds a line break, the nickname in a green span, then the jxtq string; an
        // empty list leaves only the base message.
        for (FriendBean bean : mFriendBeans) {
            builder.append("<br><span style='color:#0F8C02;'>").append(bean.getNickName() + "</span>");
            builder.append(mContext.getString(R.string.jxtq));
        }

        // FROM_HTML_MODE_LEGACY needs API 24, so older devices use the one-argument form, which
        // parses the same way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv_message.setText(Html.fromHtml(builder.toString(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            tv_message.setText(Html.fromHtml(builder.toString()));
        }
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
    }
}
