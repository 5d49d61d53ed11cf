/*
 * Shows an online support page in a BridgeWebView and lets its file inputs pick images.
 * MyWebChromeClient stores the page's file callback in uploadMessageAboveL and opens an image
 * chooser under FILE_CHOOSER_RESULT_CODE. onActivityResult routes that result to
 * onActivityResultAboveL, which hands the chosen URIs, or null on cancel, back to the page and
 * clears the callback.
 */
package com.tordefen.flowmall.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.base.BaseActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class WebDetailActivity extends BaseActivity {
    /**
     * Pending file-chooser callback from the page; non-null only between onShowFileChooser and the
     * delivery of a result.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    @BindView(R.id.tob_bar_title)
    TextView mTobBarTitle;
    /**
     * 运行Android 5.0以上的WebView的文件选择操作
     *
     * @param requestCode int
     * @param resultCode  int
     * @param intent      Intent
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        // Ignores other request codes and results that arrive with no pending callback.
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // A multi-select fills one Uri per clip item. A non-null data string then replaces
                // that array with its single Uri, so a result carrying both yields only the data
                // Uri.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }

                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }

        // Called even when results is null, as on cancel, which WebView treats as no selection.
        // WebView opens no further chooser until the previous callback has received a value, so
        // clearing the field readies the next request.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    private static final int FILE_CHOOSER_RESULT_CODE = 10000;
    @BindView(R.id.webView)
    BridgeWebView mWebView;


    @Override
    public int getLayoutId() {
        return R.layout.activity_web_detail;
    }
    private class MyWebChromeClient extends WebChromeClient {

        // For Android 5.0+
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true tells WebView the app will answer filePathCallback; a callback left
            // over from an earlier request is overwritten.
            uploadMessageAboveL = filePathCallback;
            openImageChooserActivity();
            return true;
        }

    }
    @Override
    public void initView() {
          mTobBarTitle.setText(getString(R.string.online_service));
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setTextZoom(100);
        mWebView.loadUrl("http://chat.support.example/Web/im.aspx?_=t&accountid=YOUR_ACCOUNT_ID");

        // Without this client onShowFileChooser is not overridden, and file inputs on the page
        // cancel without opening a chooser.
        mWebView.setWebChromeClient(new MyWebChromeClient());
    }

    /**
     * 打开文件选择器
     */
    private void openImageChooserActivity() {
        // Only openable image content is offered, and the wrapped chooser's result comes back
        // under FILE_CHOOSER_RESULT_CODE.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Chooser results reach onActivityResultAboveL only while a page callback is pending.
        if (requestCode == FILE_CHOOSER_RESULT_CODE ) {
            if (data != null && resultCode == RESULT_OK) {
                Uri result = data.getData();
            }
            if (uploadMessageAboveL == null)
                return;
            onActivityResultAboveL(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void loadData() {

    }

}
