/*
 * Keeps a confirm button disabled, with the disabled background, while a single text field is
 * empty or holds only whitespace, and enables it otherwise.
 */
package com.tordefen.flowmall.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.tordefen.flowmall.R;

public class EditTextButtonUtils {
    public static void addTextChangedListener(EditText editText, TextView btnSure) {
        // The button starts disabled, but its background changes only on the first edit, so the
        // caller's initial drawable stays until then.
        btnSure.setEnabled(false);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The text is trimmed first, so "  " counts as empty and disables the button.
                if (TextUtils.isEmpty(editable.toString().trim())) {
                    btnSure.setBackgroundResource(R.drawable.shape_bg_login_n);
                    btnSure.setEnabled(false);
                } else {
                    btnSure.setBackgroundResource(R.drawable.shape_bg_01be5c);
                    btnSure.setEnabled(true);
                }
            }
        });
    }
}
