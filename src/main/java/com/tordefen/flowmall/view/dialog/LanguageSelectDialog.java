/*
 * A bottom dialog that marks the stored language and, when another radio is picked, saves its
 * index and restarts a screen chosen by from. The indexes map to radios as 0 rb_chinese, 1
 * rb_cn_rTW, 2 rb_en, 3 rb_korean and 4 rb_japanese, the same way for reading and for saving.
 */
package com.tordefen.flowmall.view.dialog;

import android.content.Context;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordefen.flowmall.MainActivity;
import com.tordefen.flowmall.R;
import com.tordefen.flowmall.activity.WebUserCenterActivity;
import com.tordefen.flowmall.utils.LanguageSpUtil;
import com.tordefen.flowmall.utils.LocalManageUtil;

/**
 * @decriptions 语言选择弹窗
 */
public class LanguageSelectDialog extends BaseBottomDialog {

    /** 登录界面显示 */
    public static final int LOGIN = 0;
    /** 主界面显示 */
    public static final int MAIN = 1;

    @BindView(R.id.rg)
    RadioGroup mRg;

    private Context context;
    /**
     * Defaults to LOGIN; setFrom must be called before the user picks a language for the restart
     * to target MainActivity.
     */
    private int from = LOGIN;

    public LanguageSelectDialog(Context context) {
        super(context);
        this.context = context;
        setContentView(R.layout.dialog_language_select);
        ButterKnife.bind(this);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // A stored value outside 0 to 4 leaves no radio checked by this code.
        if (LanguageSpUtil.getInstance(context).getSelectLanguage() == 0) {
            mRg.check(R.id.rb_chinese);
        } else if (LanguageSpUtil.getInstance(context).getSelectLanguage() == 1) {
            mRg.check(R.id.rb_cn_rTW);
        } else if (LanguageSpUtil.getInstance(context).getSelectLanguage() == 2) {
            mRg.check(R.id.rb_en);
        } else if (LanguageSpUtil.getInstance(context).getSelectLanguage() == 3) {
            mRg.check(R.id.rb_korean);
        } else if (LanguageSpUtil.getInstance(context).getSelectLanguage() == 4) {
            mRg.check(R.id.rb_japanese);
        }

        // The listener is attached after the initial check, so pre-selecting the stored language
        // neither saves it again nor restarts anything.
        mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_chinese:
                        selectLanguage(0);
                        break;
                    case R.id.rb_cn_rTW:
                        selectLanguage(1);
                        break;
                    case R.id.rb_en:
                        selectLanguage(2);
                        break;
                    case R.id.rb_korean:
                        selectLanguage(3);
                        break;
                    case R.id.rb_japanese:
                        selectLanguage(4);
                        break;
                }
                // Dismisses on every change, including an id not in the switch, which saves
                // nothing.
                dismiss();
            }
        });

    }

    /**
     * Saves before restarting; a from value other than LOGIN or MAIN saves without restarting.
     */
    private void selectLanguage(int type) {
        LocalManageUtil.saveSelectLanguage(context, type);
        if (from == LOGIN) {
            WebUserCenterActivity.reStart(context);
        } else if (from == MAIN) {
            MainActivity.reStart(context);
        }
    }

    public LanguageSelectDialog setFrom(int from) {
        this.from = from;
        return this;
    }
}
