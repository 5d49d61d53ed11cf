/*
 * Fixed 0–100 horizontal progress bar tinted green in code.
 */
package com.tordefen.flowmall.view.progress;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Thin horizontal page-loading bar (0-100) in the app's green.
 */
public class ColorfulProgressbar extends ProgressBar {

    public ColorfulProgressbar(Context context) {
        this(context, null);
    }

    public ColorfulProgressbar(Context context, AttributeSet attrs) {
        // Passing the horizontal style attribute gives a bar instead of a spinner, whatever the
        // XML style says.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
        setIndeterminate(false);
        setProgressTintList(ColorStateList.valueOf(0xFF01BE5C));
    }
}
