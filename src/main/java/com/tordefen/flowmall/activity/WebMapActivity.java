package com.tordefen.flowmall.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.base.BaseActivity;

/**
 * Stand-in for the web map location picker (an outside map service): the user types the address,
 * the place name and "lat,lng"; confirm returns them as the extras "addr", "name" and "latng".
 */
public class WebMapActivity extends BaseActivity {
    @BindView(R.id.tob_bar_title)
    TextView mTobBarTitle;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_latng)
    EditText mEtLatng;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_map;
    }

    @Override
    public void initView() {
        mTobBarTitle.setText(R.string.map_pick_title);
    }

    @Override
    public void loadData() {
    }

    @OnClick(R.id.tv_sure)
    public void onClick() {
        Intent data = new Intent();
        data.putExtra("addr", getTextString(mEtAddress));
        data.putExtra("name", getTextString(mEtName));
        data.putExtra("latng", getTextString(mEtLatng));
        setResult(RESULT_OK, data);
        finish();
    }
}
