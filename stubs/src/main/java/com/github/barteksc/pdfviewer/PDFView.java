// Stand-in for AndroidPdfViewer PDFView (not served; its renderer is native): downloads the document with okhttp, counts its pages, renders no page.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.listener.OnFileDownloadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PDFView extends RelativeLayout {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private final TextView status;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        status = new TextView(context);
        status.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(status, params);
    }

    public Configurator fromUrl(String url) {
        return new Configurator(url);
    }

    public class Configurator {
        private final String url;
        private int defaultPage;
        private OnLoadCompleteListener onLoad;
        private OnPageChangeListener onPageChange;
        private OnFileDownloadCompleteListener onFileDownload;

        Configurator(String url) {
            this.url = url;
        }

        /**
         * The flag is ignored here, because no page is drawn that could be swiped. In the library
         * it turns swiping between pages on or off.
         */
        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public Configurator defaultPage(int page) {
            this.defaultPage = page;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.onLoad = listener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.onPageChange = listener;
            return this;
        }

        /**
         * Ignored here. In the library it lays pages out horizontally instead of vertically.
         */
        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        /**
         * Ignored here, since nothing is rendered that could be antialiased.
         */
        public Configurator enableAntialiasing(boolean enable) {
            return this;
        }

        public Configurator onFileDownload(OnFileDownloadCompleteListener listener) {
            this.onFileDownload = listener;
            return this;
        }

        /** Downloads into the cache directory off the main thread; the listeners are called on the main thread. */
        public void loadFromUrl() {
            if (url == null) return;
            status.setText("加载中…");
            final File file = new File(getContext().getCacheDir(), "pdf_" + Integer.toHexString(url.hashCode()) + ".pdf");
            new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    done(null, 0);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try (Response r = response; InputStream in = r.body().byteStream();
                         OutputStream out = new FileOutputStream(file)) {
                        if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                    } catch (IOException e) {
                        Log.w("PDFView", "download failed: " + e);
                        done(null, 0);
                        return;
                    }
                    done(file, countPages(file));
                }
            });
        }

        private void done(final File file, final int pages) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (file == null) {
                        status.setText("文档加载失败");
                        return;
                    }
                    status.setText("共 " + pages + " 页");
                    if (onFileDownload != null) onFileDownload.onDownloadComplete(file);
                    if (onLoad != null) onLoad.loadComplete(pages);
                    // The page listener fires once, after loading, with defaultPage exactly as
                    // given. The library reports each page the reader moves to; with no paging
                    // here, it never fires again.
                    if (onPageChange != null && pages > 0) onPageChange.onPageChanged(defaultPage, pages);
                }
            });
        }
    }

    /** Counts the page objects of the file ("/Type /Page"); pages inside compressed object streams are not seen. */
    private static int countPages(File file) {
        try {
            byte[] bytes = new byte[(int) file.length()];
            try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
                in.readFully(bytes);
            }
            String text = new String(bytes, StandardCharsets.ISO_8859_1);
            Matcher matcher = PAGE.matcher(text);
            int count = 0;
            while (matcher.find()) count++;
            return count;
        } catch (IOException e) {
            return 0;
        }
    }
}
