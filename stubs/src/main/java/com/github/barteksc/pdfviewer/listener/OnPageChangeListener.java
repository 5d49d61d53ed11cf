// Stand-in for AndroidPdfViewer OnPageChangeListener (not served): told the current page and the page count.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
