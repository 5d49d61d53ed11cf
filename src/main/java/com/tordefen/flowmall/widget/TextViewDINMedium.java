package com.tordefen.flowmall.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Amount text in a medium-weight number face (the system sans-serif-medium; no font file ships).
 */
public class TextViewDINMedium extends AppCompatTextView {

    public TextViewDINMedium(Context context) {
        this(context, null);
    }

    public TextViewDINMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }
}
