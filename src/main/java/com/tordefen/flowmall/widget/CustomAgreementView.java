/*
 * Builds a centered horizontal row for agreeing to terms on login and register screens. The row
 * holds a tap-to-toggle square, a leading label, a tappable agreement title and an optional
 * trailing label, with texts, colors and size taken from XML attributes. Tapping the title starts
 * AgreementActivity with the URL attribute and the bracket-free title as extras. Whether the user
 * agreed is kept as the selected state of the square, which isSelect and setDefaultSelect read and
 * write by child position.
 */
package com.tordefen.flowmall.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.activity.AgreementActivity;
import com.tordefen.flowmall.utils.DensityUtil;

/**
 * description：登录注册页面协议验证选择控件
 */

public class CustomAgreementView extends LinearLayout {

    //文本
    private String agreementText = "";
    /**
     * The constructor overwrites these defaults with getString, which returns null when the
     * attribute is not set.
     */
    private String agreementCenterText = "";
    private String agreementRightText = "";
    //文本颜色
    private int agreementTextColor = 0xff2f82ff;
    //文本大小
    private float agreementTextSize;
    /**
     * Shared by the leading and trailing labels; only the agreement title uses agreementTextColor.
     */
    private int agreementCenterTextColor = 0xff333333;

    /**
     * Sent to AgreementActivity as the "type" extra.
     */
    private String agreementUrl;

    public CustomAgreementView(Context context) {
        this(context, null);
    }

    public CustomAgreementView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomAgreementView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //读取自定义属性
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CustomAgreementView);
        // Attributes are read by position, so each index must match the order of the entries in
        // R.styleable.CustomAgreementView.
        agreementText = ta.getString(3);
        agreementCenterText = ta.getString(0);
        agreementRightText = ta.getString(2);
        agreementUrl = ta.getString(6);
        // When the attribute is unset, getColor returns the field's initial value as the fallback.
        agreementTextColor = ta.getColor(4, agreementTextColor);
        agreementCenterTextColor = ta.getColor(1, agreementCenterTextColor);
        // The fallback is 12sp converted to pixels, since getDimension also returns pixels.
        agreementTextSize = ta.getDimension(5, DensityUtil.sp2px(context, 12.0F));

        // Recycled only after every read; the TypedArray must not be used after this.
        ta.recycle();

        //添加组件
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        final TextView tvIsCheck = new TextView(context);
        // The square is 15dp on each side, with a 5dp gap before the leading label.
        int w = DensityUtil.dip2px(context, 15.0F);
        LayoutParams isCheckLP = new LayoutParams(w, w);
        isCheckLP.rightMargin = DensityUtil.dip2px(context, 5.0F);

        // Setting the size on the Paint uses the pixel value as is, without the unit conversion
        // that TextView.setTextSize would apply.
        tvIsCheck.getPaint().setTextSize(agreementTextSize);
        tvIsCheck.setBackgroundResource(R.drawable.bg_check);

        tvIsCheck.setLayoutParams(isCheckLP);

        tvIsCheck.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the selected state, and that state is what isSelect reports.
                if (tvIsCheck.isSelected()) {
                    tvIsCheck.setSelected(false);
                } else {
                    tvIsCheck.setSelected(true);
                }
            }
        });

        // Added first, so it is child 0, the position isSelect and setDefaultSelect depend on.
        addView(tvIsCheck);
        final TextView tvCenterText = new TextView(context);
        tvCenterText.setText(agreementCenterText);
        tvCenterText.setTextColor(agreementCenterTextColor);
        tvCenterText.getPaint().setTextSize(agreementTextSize);
        addView(tvCenterText);

        final TextView tvAgreement = new TextView(context);
        tvAgreement.setText(agreementText);
        tvAgreement.setTextColor(agreementTextColor);
        tvAgreement.getPaint().setTextSize(agreementTextSize);

        tvAgreement.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转页面
                Intent intent = new Intent(context, AgreementActivity.class);
                intent.putExtra("type", agreementUrl);
                // The title drops 《 and 》, so "《Terms》" becomes "Terms".
                intent.putExtra("title", agreementText.replace("《", "").replace("》", ""));
                context.startActivity(intent);
            }
        });

        addView(tvAgreement);

        // The trailing label is created only when its attribute holds non-empty text; otherwise
        // the row ends with the agreement title.
        if(!TextUtils.isEmpty(agreementRightText)) {
            final TextView tvRightText = new TextView(context);
            tvRightText.setText(agreementRightText);
            tvRightText.setTextColor(agreementCenterTextColor);
            tvRightText.getPaint().setTextSize(agreementTextSize);
            addView(tvRightText);
        }
    }

    public boolean isSelect() {
        return getChildAt(0).isSelected();
    }

    public void setDefaultSelect(boolean select) {
        getChildAt(0).setSelected(select);
    }

}
