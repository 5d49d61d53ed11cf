/*
 * Regroups the field's text on every change. After each edit it strips the spaces, inserts one
 * before every fourth character, and writes the result back only if it differs.
 */
package com.tordefen.flowmall.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Shows a bank card number in groups of four digits ("6222 0212 3456"); callers strip the spaces.
 */
public class BankCardTextWatcher implements TextWatcher {

    private final EditText editText;
    /**
     * Guards against re-entry: setText inside afterTextChanged fires this watcher again.
     */
    private boolean formatting;

    private BankCardTextWatcher(EditText editText) {
        this.editText = editText;
    }

    public static void bind(EditText editText) {
        editText.addTextChangedListener(new BankCardTextWatcher(editText));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        // Only spaces are removed. Any other characters are kept and grouped too.
        String digits = s.toString().replace(" ", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // For example, "123456789" gets spaces before index 4 and index 8, giving "1234 5678
            // 9".
            if (i > 0 && i % 4 == 0) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        String formatted = sb.toString();
        // Skipping equal text also stops repeated rewrites when the text is already grouped.
        if (!formatted.equals(s.toString())) {
            formatting = true;
            editText.setText(formatted);
            // The caret moves to the end, so an edit in the middle jumps the cursor there.
            editText.setSelection(editText.getText().length());
            formatting = false;
        }
    }
}
