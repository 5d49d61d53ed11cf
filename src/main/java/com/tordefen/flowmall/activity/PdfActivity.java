/*
 * Displays a PDF downloaded from a URL inside the app. startPdf puts a title and url into the
 * Intent. initView passes the url through Contant.api and has the PDFView download the document
 * and render it, starting at page 0, with swipe paging, pages stacked vertically and antialiasing
 * on. The activity registers itself as the viewer's load, page-change and download listener. The
 * back control finishes the screen.
 */
package com.tordefen.flowmall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.net.Contant;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnFileDownloadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.io.File;

/**
 * Implements the three PDFView listener interfaces so the viewer can call back into this activity
 * on load, page change and download completion.
 */
public class PdfActivity extends BaseActivity implements OnLoadCompleteListener, OnPageChangeListener, OnFileDownloadCompleteListener {


    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.pdfview)
    PDFView pdfview;

    private CallBackFunction mFunction;


    @Override
    public void initView() {
        // The url extra goes to fromUrl (on the host of the flowmall.api setting when it is set).
        String url = getIntent().getStringExtra("url");
        // loadFromUrl starts the download, and the document renders once the file arrives.
        // swipeHorizontal(false) lays pages out top to bottom.
        pdfview.fromUrl(Contant.api(url))
                .enableSwipe(true) // allows to block changing pages using swipe
                .defaultPage(0)
                .onLoad(this)  // called after document is loaded and starts to be rendered
                .onPageChange(this)
                .swipeHorizontal(false)
                .enableAntialiasing(true) // improve rendering a little bit on low-res screens
                .onFileDownload(this)
                .loadFromUrl();
        // The viewer is made visible after loading has been started, whatever visibility the
        // layout gives it.
        pdfview.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadComplete(int nbPages) {

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }


    @Override
    public void onDownloadComplete(File file) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_pdf;
    }

    /**
     * Starts the screen with a plain startActivity, so no result comes back to the caller.
     */
    public static void startPdf(Context context, String title, String url) {
        Intent intent = new Intent(context, PdfActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Only the back control is bound here, and tapping it closes the viewer.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
