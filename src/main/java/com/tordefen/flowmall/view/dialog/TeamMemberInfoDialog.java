/*
 * Fills a member card from a FriendBean. setMemberData loads the photo through GlideUtil, sets the
 * nickname, and formats three counts into string resources. The only button closes the dialog.
 * setMemberData returns this, so it can be chained before show().
 */
package com.tordefen.flowmall.view.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.FriendBean;
import com.tordefen.flowmall.utils.GlideUtil;

/**
 * Card with a team member's head, nickname and team figures.
 */
public class TeamMemberInfoDialog extends BaseCenterDialog {
    @BindView(R.id.civ_head)
    ImageView mCivHead;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_directNum)
    TextView mTvDirectNum;
    @BindView(R.id.tv_allMemberCount)
    TextView mTvAllMemberCount;
    @BindView(R.id.tv_swNum)
    TextView mTvSwNum;

    /**
     * Kept so that setMemberData can look up strings and load the image after construction.
     */
    private final Context context;

    public TeamMemberInfoDialog(Context context) {
        super(context);
        this.context = context;
        setContentView(R.layout.dialog_team_member_info);
        ButterKnife.bind(this);
    }

    /**
     * bean must not be null; each of its getters is called directly.
     */
    public TeamMemberInfoDialog setMemberData(FriendBean bean) {
        GlideUtil.load(context, bean.getPhoto(), mCivHead);
        mTvNickname.setText(bean.getNickName());
        // Each count is turned into text with + "" and then passed as a string argument to
        // String.format; for example, a getDirectNum() of 5 becomes "5".
        mTvDirectNum.setText(String.format(context.getString(R.string.immediate_team_member), bean.getDirectNum() + ""));
        mTvAllMemberCount.setText(String.format(context.getString(R.string.all_member_count1), bean.getAllMemberCount() + ""));
        mTvSwNum.setText(String.format(context.getString(R.string.sw_num), bean.getSwNum() + ""));
        return this;
    }

    @OnClick(R.id.tv_sure)
    public void onViewClicked() {
        // Only closes the dialog; no listener is involved.
        dismiss();
    }
}
