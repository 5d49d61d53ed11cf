/*
 * Shows a wallet address in a bottom sheet together with a QR code that encodes it, and lets the
 * user copy the text to the clipboard or close the sheet. setAddress fills the label and starts
 * the QR rendering; the bitmap is applied to the image view when it arrives. The copy step reads
 * the address back from the label rather than from a stored field, so it copies whatever
 * setAddress last showed.
 */
package com.tordefen.flowmall.view.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

public class CopyWalletAddressDialog extends BaseBottomDialog {
    @BindView(R.id.tv_wallet_address)
    TextView mTvWalletAddress;
    @BindView(R.id.iv_chain_ewm)
    ImageView mIvChainEwm;

    private Context context;

    public CopyWalletAddressDialog(Context context) {
        super(context);

        this.context = context;

        setContentView(R.layout.dialog_copy_wallet_address);
        ButterKnife.bind(this);
        // Both a back press and a tap outside the sheet close it.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public CopyWalletAddressDialog setAddress(String address) {
        mTvWalletAddress.setText(address);
        buildEWM(address);
        return this;
    }

    @OnClick({R.id.iv_close, R.id.tv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_copy:
                if (copy())
                    ToastUtil.showCenterToast(context.getString(R.string.copy_success), ToastUtil.ToastType.SUCCESS);
                else
                    ToastUtil.showCenterToast(context.getString(R.string.copy_error), ToastUtil.ToastType.ERROR);
                break;
        }
    }

    /**
     * Renders the QR code inside the Observable's subscribe, so the threading applied by compose
     * covers the encoding itself. The size is 150 dp converted to pixels, which gives 450 px on a
     * screen of density 3, drawn in black.
     */
    private void buildEWM(final String address) {
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(address, BGAQRCodeUtil.dp2px(context, 150), Color.parseColor("#000000"));
                emitter.onNext(bitmap);
                emitter.onComplete();
            }
        }).compose(RxScheduler.Obs_io_main())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        mIvChainEwm.setImageBitmap(bitmap);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Any exception while getting the clipboard service or setting the clip yields false, which
     * onViewClicked turns into the error toast.
     */
    private boolean copy() {
        boolean status = true;
        try {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", mTvWalletAddress.getText().toString());
            cmb.setPrimaryClip(clipData);
        } catch (Exception e) {
            status = false;
        }
        return status;
    }
}
