// Stand-in for the download listener of the AndroidPdfViewer fork the app used (not served): told the downloaded file.
package com.github.barteksc.pdfviewer.listener;

import java.io.File;

public interface OnFileDownloadCompleteListener {
    void onDownloadComplete(File file);
}
