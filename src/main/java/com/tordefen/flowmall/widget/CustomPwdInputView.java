package com.tordefen.flowmall.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * The login-password field: CustomPayPwdInputView (hint, eye toggle, getText, getEditText), but
 * taking any characters at any length, since a login password is not the 6-digit pay password.
 */
public class CustomPwdInputView extends CustomPayPwdInputView {

    public CustomPwdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getEditText().setFilters(new InputFilter[0]);
        getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
}
