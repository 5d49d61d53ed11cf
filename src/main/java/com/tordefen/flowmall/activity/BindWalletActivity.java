/*
 * Binds a wallet address of one of three kinds, chosen by the "type" extra: USDT, MG or ADS. The
 * "btype" extra is passed to the server unchanged. start opens the screen for a result. initView
 * sets the title, the hint and the note's visibility for the type, and the bind button's state
 * follows the address field. A tap posts the user id, address, type and btype to bindImtoken; on
 * success the screen opens MyWalletDetailActivity for the same type and finishes.
 */
package com.tordefen.flowmall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.net.BaseSubscriber;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.EditTextButtonUtils;
import com.tordefen.flowmall.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class BindWalletActivity extends BaseActivity {

    @BindView(R.id.et_wallet_address)
    EditText mEtWalletAddress;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.btn_bind)
    TextView mBtnBind;
    @BindView(R.id.tob_bar_title)
    TextView mTobBarTitle;
    @BindView(R.id.ll_note)
    LinearLayout mLlNote;

    /**
     * Values for the "btype" extra; this screen only forwards them to the server.
     */
    public static final int BIND = 1;
    public static final int RE_BIND = 2;

    /**
     * Values for the "type" extra. They choose the texts in initView, are sent with the request
     * and are passed on to MyWalletDetailActivity.
     */
    public static final int USDT = 1;
    public static final int MG = 2;
    public static final int ADS = 3;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_wallet;
    }

    /**
     * Opens the screen with request code 100, which the caller matches in its own
     * onActivityResult.
     */
    public static void start(Activity context, int type, int btype) {
        Intent intent = new Intent(context, BindWalletActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("btype", btype);
        context.startActivityForResult(intent, 100);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void initView() {
        int type = getIntent().getIntExtra("type", -1);
        // An unknown type, including -1 for a missing extra, matches no case and keeps the
        // layout's own title, hint and note. Only USDT shows the note.
        switch (type) {
            case USDT:
                mTobBarTitle.setText(getString(R.string.bind_imtoken));
                mEtWalletAddress.setHint(getString(R.string.input_imtoken));
                mLlNote.setVisibility(View.VISIBLE);
                break;
            case MG:
                mTobBarTitle.setText(getString(R.string.bind_mg));
                mEtWalletAddress.setHint(getString(R.string.input_mg));
                mLlNote.setVisibility(View.GONE);
                break;
            case ADS:
                mTobBarTitle.setText(getString(R.string.bind_ads));
                mEtWalletAddress.setHint(getString(R.string.input_ads));
                mLlNote.setVisibility(View.GONE);
                break;
        }
        mIvRight.setImageResource(R.drawable.bangzhu);
        // The bind button's enabled state follows the address text, using the rule in
        // EditTextButtonUtils.
        EditTextButtonUtils.addTextChangedListener(mEtWalletAddress, mBtnBind);
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void bindImtoken() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mUserBean.getId());
        // The address is sent exactly as typed.
        map.put("walletAddress", mEtWalletAddress.getText().toString());
        // Both extras are read again from the intent; a missing one is sent as -1.
        map.put("type", getIntent().getIntExtra("type", -1));
        map.put("btype", getIntent().getIntExtra("btype", -1));
        RetrofitClient.getInstance().getApi().bindImtoken(map)
                .compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new BaseSubscriber<Object>(this) {
                    @Override
                    public void onHandleSuccess(Object data, String message) {
                        ToastUtil.showCenterToast(message, ToastUtil.ToastType.SUCCESS);
                        // The detail screen is opened before this one finishes, so going back from
                        // it does not return to this form.
                        MyWalletDetailActivity.start(BindWalletActivity.this, getIntent().getIntExtra("type", -1));
                        finish();
                    }
                });
    }

    @OnClick({R.id.img_back, R.id.btn_bind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bind:
                bindImtoken();
                break;
        }
    }
}
