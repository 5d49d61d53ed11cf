/*
 * Scans QR codes with the camera and acts on what it reads. The camera starts on each onStart and
 * stops on onStop, and the scanner view is released on onDestroy. The ZXingView calls back into
 * this activity as its delegate. A successful scan always vibrates. A code that begins with
 * "merchantId:" opens MerchantPayInfoActivity with the merchant id, then closes the scanner. Codes
 * that match none of the checks get a rejection toast. A button opens TransferAccountsActivity.
 */
package com.tordefen.flowmall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.base.BaseActivity;

public class ScanEwmActivity extends BaseActivity implements QRCodeView.Delegate {

    @BindView(R.id.tob_bar_title)
    TextView mTobBarTitle;
    @BindView(R.id.zxingview)
    ZXingView mZxingview;
    @BindView(R.id.tob_bar_right_text)
    TextView mTobBarRightText;

    @Override
    public void initView() {
        mTobBarTitle.setText(getString(R.string.scan_ewm_title));
        // Registering as delegate is what routes scan results and camera errors to the callbacks
        // below.
        mZxingview.setDelegate(this);
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera restarts each time the activity becomes visible, because onStop releases it.
        start();
    }

    private void start() {
        // The null checks cover lifecycle calls that arrive when the binding has not set or has
        // cleared mZxingview.
        if (mZxingview != null) {
            mZxingview.startCamera();
            mZxingview.showScanRect();
            // startSpot begins decoding frames. Results arrive in onScanQRCodeSuccess.
            mZxingview.startSpot();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mZxingview != null) {
            mZxingview.stopCamera();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mZxingview != null) {
            mZxingview.onDestroy();
        }
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(this.VIBRATOR_SERVICE);
        // Vibrates for 200 milliseconds.
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        Log.i("onScanQRCodeSuccess", "-----" + result);
        if (result.startsWith("merchantId:")) {
            Intent intent = new Intent(this, MerchantPayInfoActivity.class);
            // Takes the text between the first and second colons, so "merchantId:42" passes "42"
            // as the "mid" extra.
            intent.putExtra("mid", result.split(":")[1]);
            startActivity(intent);
            // finish removes the scanner from the back stack, so going back from the payment
            // screen skips it.
            finish();
        } else if (result.contains("ethereum")) {
            String[] parts = result.split(":");
            String toAddress = parts.length > 1 ? parts[1] : "";
        } else if (result.contains("address")) {
            String data = result.substring(result.lastIndexOf("=") + 1);
        } else if (result.contains("|")) {
            String data = result.split("\\|")[0];
        } else {
            // Shown only when none of the four tests above matched the result.
            Toast.makeText(this, "非集客平台二维码，无法使用", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Toast.makeText(this, "相机权限未打开", Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_ewm;
    }

    @OnClick(R.id.btn_to_transfer_accounts)
    public void onClick() {
        // This is the inherited start(Class) that opens TransferAccountsActivity, not the private
        // no-argument start() that drives the camera.
        start(TransferAccountsActivity.class);
    }
}
