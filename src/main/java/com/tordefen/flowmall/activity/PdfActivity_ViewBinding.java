/*
 * Connects a PdfActivity instance to its layout. It binds the PDFView and the back LinearLayout,
 * and sends clicks on the back view to onViewClicked through a debouncing listener. unbind clears
 * both fields and the listener, and throws IllegalStateException on a repeated call.
 */
package com.tordefen.flowmall.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;
import com.github.barteksc.pdfviewer.PDFView;

public class PdfActivity_ViewBinding implements Unbinder {
    private PdfActivity target;

    private View view7f090472;

    public PdfActivity_ViewBinding(PdfActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PdfActivity_ViewBinding(final PdfActivity target, View source) {
        this.target = target;

        View view;
        target.pdfview = Utils.findRequiredViewAsType(source, R.id.pdfview, "field 'pdfview'", PDFView.class);
        // The back view is both a field and a click target, so it is found once as a View and cast
        // to LinearLayout for the field. It is also kept for unbind.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onViewClicked'");
        target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
        view7f090472 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PdfActivity target = this.target;
        // A second unbind fails here because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pdfview = null;
        target.ll_back = null;

        view7f090472.setOnClickListener(null);
        view7f090472 = null;
    }
}
