/*
 * Fixes the base dialog's gravity to the bottom edge and leaves layout, background, animation and
 * content to subclasses.
 */
package com.tordefen.addresslibrary.dialog;

import android.content.Context;
import android.view.Gravity;

public abstract class CustomBaseBottomSheetDialog extends CustomBaseDialog {

    public CustomBaseBottomSheetDialog(Context context) {
        super(context);
    }

    @Override
    protected Integer getGravity() {
        return Gravity.BOTTOM;
    }
}
