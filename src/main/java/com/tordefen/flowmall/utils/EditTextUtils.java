/*
 * Limits an amount field to at most 9 digits before the decimal point and at most dex after it,
 * and fixes a leading zero or a leading dot. Every setText inside the watcher triggers it again
 * with the rewritten text, while the outer pass keeps working on its own local copy.
 */
package com.tordefen.flowmall.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class EditTextUtils {
    /**
     * 金额输入限制2位小数
     */
    public static void afterDotTwo(EditText edittext) {
        // Uses two decimal places.
        afterDotTwo(edittext, 2);
    }

    public static void afterDotTwo(EditText edittext, int dex) {
        edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().contains(".")) {
                    // Example: "1234567890.5" has its dot at index 10, so it is cut to
                    // "123456789.5" and the cursor is placed after the ninth digit.
                    if (charSequence.toString().indexOf(".") > 9) {
                        charSequence = charSequence.toString().subSequence(0, 9) + charSequence.toString().substring(charSequence.toString().indexOf("."));
                        edittext.setText(charSequence);
                        edittext.setSelection(9);
                    }
                } else {
                    // Text without a dot is simply cut to 9 characters.
                    if (charSequence.toString().length() > 9) { //小数点前的位数，这里面是限制小数点前是9位
                        charSequence = charSequence.toString().subSequence(0, 9);
                        edittext.setText(charSequence);
                        edittext.setSelection(9);
                    }
                }
                if (charSequence.toString().contains(".")) {
                    // With dex 2, "12.345" has three characters after the dot and is cut to
                    // "12.34".
                    if ((charSequence.length() - 1 - charSequence.toString().indexOf(".")) > dex) {// 小数点后最多dex位
                        charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + (dex + 1));
                        edittext.setText(charSequence);
                        edittext.setSelection(charSequence.length());
                    }
                }

                // A leading zero may only be followed by a dot, so "05" is reset to "0" while
                // "0.5" stays.
                if (charSequence.toString().startsWith("0") && charSequence.toString().trim().length() > 1) {
                    if (!charSequence.toString().substring(1, 2).equals(".")) {
                        edittext.setText(charSequence.subSequence(0, 1));
                        edittext.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A value that starts with a dot gets a zero in front, so ".5" becomes "0.5", and
                // the cursor is placed right after the dot.
                if (edittext.getText().toString().trim() != null && !"".equals(edittext.getText().toString().trim()) && ".".equals(edittext.getText().toString().trim().substring(0, 1))) {
                    edittext.setText("0" + edittext.getText().toString().trim());
                    edittext.setSelection(2);//光标移到小数点后
                    edittext.requestFocus(); //再次聚焦
                }
            }
        });
    }
}
