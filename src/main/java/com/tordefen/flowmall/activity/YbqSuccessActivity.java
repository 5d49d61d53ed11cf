/*
 * Success screen: sets the title and sends two buttons through onViewClicked. tv_go_back closes
 * it, and tv_record opens the record list.
 */
package com.tordefen.flowmall.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.base.BaseActivity;

public class YbqSuccessActivity extends BaseActivity {
    @BindView(R.id.tob_bar_title)
    TextView mTobBarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ybq_success;
    }

    @Override
    public void initView() {
        mTobBarTitle.setText(getString(R.string.cz_wc));
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.tv_go_back, R.id.tv_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_go_back:
                // Finishing returns to whatever screen is below; the info form has already
                // finished itself.
                finish();
                break;
            case R.id.tv_record:
                // Opens the record list without finishing, so Back from the list returns here.
                start(YbqRecordActivity.class);
                break;
            default:
        }
    }
}
