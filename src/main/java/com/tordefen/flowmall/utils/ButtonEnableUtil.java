/*
 * Enables a button only while every given text field is non-empty, and switches its background
 * between a disabled drawable and an enabled one.
 */
package com.tordefen.flowmall.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.tordefen.flowmall.R;

public class ButtonEnableUtil {
    /**
     * The button's state is not set here, so it keeps its current state until the first edit in
     * any field.
     */
    public static void checkButton(TextView button, EditText... otherEditTexts) {
        for (EditText editText : otherEditTexts) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Scans every field, not just the one edited. The first empty field disables
                    // the button and stops the loop, so the button ends up enabled only when no
                    // field is empty; for example, fields "a" and "" leave it disabled.
                    for (EditText newEditText : otherEditTexts) {
                        if (TextUtils.isEmpty(newEditText.getText())) {
                            button.setEnabled(false);
                            button.setBackgroundResource(R.drawable.shape_bg_login_n);
                            break;
                        } else {
                            button.setBackgroundResource(R.drawable.shape_bg_01be5c);
                            button.setEnabled(true);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }
}
