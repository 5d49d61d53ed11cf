/*
 * A bottom dialog offering album, camera and cancel choices. Album and camera forward to listeners
 * set through chained setters, and cancel dismisses the dialog.
 */
package com.tordefen.flowmall.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;

public class HeadImageSelectDialog extends BaseBottomDialog {


    private DialogInterface.OnClickListener mTakePhotoClickListener;

    private DialogInterface.OnClickListener mPhotoAlbumClickListener;


    public HeadImageSelectDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_head_image_select);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.tv_photo_album, R.id.tv_take_photo, R.id.tv_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_photo_album:
                // Both choices report BUTTON_POSITIVE, so a caller tells them apart by which
                // setter registered the listener, not by the which argument.
                if (mPhotoAlbumClickListener != null)
                    mPhotoAlbumClickListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
                break;
            case R.id.tv_take_photo:
                if (mTakePhotoClickListener != null)
                    mTakePhotoClickListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
                break;
            case R.id.tv_cancle:
                dismiss();
                break;
        }
    }


    /**
     * Returns this so both setters can be chained. Without a listener, that choice's tap does
     * nothing, and neither choice dismisses the dialog on its own.
     */
    public HeadImageSelectDialog setTakePhotoClickListener(DialogInterface.OnClickListener listener) {
        mTakePhotoClickListener = listener;
        return this;
    }

    public HeadImageSelectDialog setPhotoAlbumClickListener(DialogInterface.OnClickListener listener) {
        mPhotoAlbumClickListener = listener;
        return this;
    }
}
