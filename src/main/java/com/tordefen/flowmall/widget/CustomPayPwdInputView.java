/*
 * Wraps a six-digit numeric password field and an eye icon, inflated from layout_custom_pwd, in
 * one layout. The field starts masked. Tapping the eye swaps between masked and plain display,
 * updates the icon and moves the cursor to the end, but only while some text is present. isHidden
 * tracks the current mode. getText and getEditText give callers the trimmed value or the field
 * itself.
 */
package com.tordefen.flowmall.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tordefen.flowmall.R;

public class CustomPayPwdInputView extends LinearLayout implements View.OnClickListener {

    private final EditText editText;

    private final ImageView iv_eye;

    /**
     * Read from the first CustomPwdInput attribute; null if it is unset.
     */
    private String etHint = "";//输入框提示文字

    /**
     * True while digits are masked; only onClick flips it, and only when there is text.
     */
    private boolean isHidden = true; //默认隐藏密码可见状态

    public CustomPayPwdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomPwdInput);
        etHint = ta.getString(0);
        ta.recycle();

        // attachToRoot true adds the inflated views as children, which the findViewById calls
        // below depend on.
        LayoutInflater.from(context).inflate(R.layout.layout_custom_pwd, this, true);

        //密码输入框
        editText = findViewById(R.id.et_pwd);
        editText.setHint(etHint);
        // The number class with the password variation asks for a numeric keyboard and masks the
        // digits.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD); // 密码数字

        //设置输入的最大长度为6
        InputFilter[] filters = {new InputFilter.LengthFilter(6)};
        // setFilters replaces any filters set in the layout, and the length filter cuts off input
        // past six characters, so pasting "1234567" keeps "123456".
        editText.setFilters(filters);

        //控制明文显示
        iv_eye = findViewById(R.id.iv_eye);
        iv_eye.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // With an empty field the tap is ignored, and the mode and icon stay as they are.
        if (TextUtils.isEmpty(getText())) {
            return;
        }
        // isHidden still holds the old mode here, so true means switching to plain text with the
        // open-eye icon.
        if (isHidden) {
            // 设置EditText文本为可见的
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            iv_eye.setImageResource(R.drawable.eye_open);
        } else {
            // 设置EditText文本为隐藏的
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            iv_eye.setImageResource(R.drawable.eye_close);
        }
        isHidden = !isHidden;
        editText.postInvalidate();
        //切换后将EditText光标置于末尾
        CharSequence charSequence = editText.getText();
        // Changing the transformation method can reset the cursor, so it is put back after the
        // last character.
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
    }

    public String getText() {
        // Surrounding whitespace is trimmed, so this can be shorter than what the field shows.
        return editText.getText().toString().trim();
    }

    public EditText getEditText() {
        return editText;
    }

}
