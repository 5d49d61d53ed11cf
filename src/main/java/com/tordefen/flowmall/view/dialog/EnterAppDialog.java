/*
 * Bottom dialog that introduces an application and asks the user to enter it. The constructor
 * formats the description with the application's name, then turns its first and last 《…》 titles
 * into blue links that open the user agreement and privacy policy pages taken from the same bean.
 * The enter button only forwards to the listener given through setClickListener, and the close
 * icon dismisses. getExplains can replace the description with server text.
 */
package com.tordefen.flowmall.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.activity.WebActivity;
import com.tordefen.flowmall.bean.ApplicationHomeItemBean;
import com.tordefen.flowmall.net.Response;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class EnterAppDialog extends BaseBottomDialog {

    @BindView(R.id.tv_des)
    TextView mTvDes;
    private Context context;

    private ApplicationHomeItemBean applicationHomeItemBean;
    private DialogInterface.OnClickListener mListener;

    public EnterAppDialog(Context context, ApplicationHomeItemBean applicationHomeItemBean) {
        super(context);
        this.context = context;
        this.applicationHomeItemBean = applicationHomeItemBean;
        setContentView(R.layout.dialog_enter_app);
        ButterKnife.bind(this);

        // app_des must take the name and contain 《 and 》; if either is missing, indexOf returns -1
        // and setSpan throws. For "a《b》c《d》" the spans are [1,4) and [5,8); with only one pair
        // both cover the same range.
        String str = String.format(context.getString(R.string.app_des), applicationHomeItemBean.getAcnName());
        final SpannableStringBuilder style = new SpannableStringBuilder(str);
        // first 《...》 links the user agreement, the last one the privacy policy
        style.setSpan(new TextClick(1),
                str.indexOf("《"), str.indexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new TextClick(2),
                str.lastIndexOf("《"), str.lastIndexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes taps to the spans; without it the links are drawn but do
        // nothing.
        mTvDes.setMovementMethod(LinkMovementMethod.getInstance());
        mTvDes.setText(style);
    }

    /**
     * Sends "type" 5 and, on success, sets the returned text as the description, which drops the
     * two link spans.
     */
    private void getExplains() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 5);
        RetrofitClient.getInstance().getApi().getExplains(map)
                .compose(RxScheduler.Flo_io_main())
                .subscribe(new Consumer<Response<String>>() {
                    @Override
                    public void accept(Response<String> response) throws Exception {
                        mTvDes.setText(response.getResult());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    public EnterAppDialog setClickListener(DialogInterface.OnClickListener listener) {
        this.mListener = listener;
        return this;
    }

    @OnClick({R.id.iv_close, R.id.tv_enter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_enter:
                if (mListener != null) {
                    // Passes the button id as the which argument and does not dismiss, so closing
                    // is up to the listener.
                    mListener.onClick(EnterAppDialog.this, R.id.tv_enter);
                }
                break;
        }
    }

    /**
     * Link span whose flag picks the page it opens: 1 the user agreement, 2 the privacy policy,
     * and any other value does nothing.
     */
    private class TextClick extends ClickableSpan {
        int flag = 0;

        public TextClick(int flag) {
            this.flag = flag;
        }

        @Override
        public void onClick(View view) {
            if (flag == 1) {
                WebActivity.startWeb(context, "用户协议", applicationHomeItemBean.getUserAgreement());
            } else if (flag == 2) {
                WebActivity.startWeb(context, "隐私政策", applicationHomeItemBean.getPrivacyAgreement());
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#0073F8"));
        }
    }
}
