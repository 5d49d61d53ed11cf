/*
 * Loads the business-district agreement from the server into a WebView and records acceptance
 * locally. Construction makes the dialog non-cancelable and starts the request at once. A reply
 * with code "000" is rendered as HTML. Any other code, or a failed request, closes the dialog
 * without storing anything.
 */
package com.tordefen.flowmall.view.dialog;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.SpUtils;
import com.google.gson.Gson;

/**
 * Business-district agreement shown until the user agrees; agreeing stores
 * "business_district_is_read" so BusinessDistrictActivity stops showing it.
 */
public class WebViewAgreementDialog extends BaseCenterDialog {
    @BindView(R.id.webView)
    WebView mWebView;

    public WebViewAgreementDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_webview_agreement);
        ButterKnife.bind(this);
        // Back and outside taps cannot close it, so only the two buttons or a failed load end the
        // dialog.
        setCancelable(false);
        getAgreement();
    }

    private void getAgreement() {
        // With no stored user, Gson yields null and an empty id is sent.
        UserBean userBean = new Gson().fromJson(SpUtils.getString("user"), UserBean.class);
        RetrofitClient.getInstance().getApi()
                .getAgreement("business_district", userBean == null ? "" : userBean.getId())
                .compose(RxScheduler.Flo_io_main())
                .subscribe(response -> {
                    if (response.getCode().equals("000")) {
                        mWebView.loadDataWithBaseURL(null, response.getResult(), "text/html", "UTF-8", null);
                    } else {
                        // The dialog closes on an error code as well as on a thrown error, so the
                        // user never sees an empty agreement.
                        dismiss();
                    }
                }, throwable -> {
                    dismiss();
                });
    }

    @OnClick({R.id.tv_sure, R.id.tv_cancle})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_sure) {
            // Only confirm stores the flag. Cancel closes without it, so the agreement can be
            // shown again.
            SpUtils.put("business_district_is_read", true);
        }
        dismiss();
    }
}
