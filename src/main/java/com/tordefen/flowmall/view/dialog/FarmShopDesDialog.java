/*
 * Shows one shop item's name and its HTML introduction in a WebView, and closes on either the back
 * or the close button.
 */
package com.tordefen.flowmall.view.dialog;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.bean.FarmShopBean;

public class FarmShopDesDialog extends BaseCenterDialog {
    @BindView(R.id.tv_productName)
    TextView tv_productName;
    @BindView(R.id.webView)
    WebView webView;
    private Context context;
    public FarmShopDesDialog(Context context, FarmShopBean bean) {
        super(context);
        this.context = context;
        setContentView(R.layout.dialog_farm_des);
        ButterKnife.bind(this);
        tv_productName.setText(bean.getProductName());
        // Color 0 is fully transparent, so the dialog background shows behind the page.
        webView.setBackgroundColor(0);
        // With a null base URL the introduction text is rendered directly as UTF-8 HTML.
        webView.loadDataWithBaseURL(null, bean.getProductIntroduction(), "text/html", "UTF-8", null);
    }
    @OnClick({R.id.iv_back, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            // Back and close both just dismiss the dialog.
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
