/*
 * Builds a map-app deep link from the stored coordinate and address, then starts it with an
 * ACTION_VIEW intent. If no app handles the link, a warning toast is shown instead. setCoordinate
 * and setAddress return this for chaining and turn null into an empty string. Every button,
 * including cancel, closes the dialog after its link is tried.
 */
package com.tordefen.flowmall.view.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.utils.ToastUtil;

/**
 * Lets the user open the merchant's location ("lat,lng" and address) in the Baidu, Gaode or
 * Tencent map app.
 */
public class MapSelectDialog extends BaseBottomDialog {

    private final Context context;
    /**
     * Expected in the form "lat,lng"; only the first two comma-separated parts are used.
     */
    private String coordinate = "";
    private String address = "";

    public MapSelectDialog(Context context) {
        super(context);
        this.context = context;
        setContentView(R.layout.dialog_map_select);
        ButterKnife.bind(this);
    }

    public MapSelectDialog setCoordinate(String coordinate) {
        this.coordinate = coordinate == null ? "" : coordinate;
        return this;
    }

    public MapSelectDialog setAddress(String address) {
        this.address = address == null ? "" : address;
        return this;
    }

    @OnClick({R.id.tv_baidu, R.id.tv_gaode, R.id.tv_tencent, R.id.tv_cancle})
    public void onViewClicked(View view) {
        // The added comma keeps a lone value usable. "30.5" becomes "30.5," and gives ["30.5"], so
        // lat is "30.5" and lng is "". "30.5,114.3" gives lat "30.5" and lng "114.3".
        String[] latLng = (coordinate + ",").split(",");
        String lat = latLng[0];
        String lng = latLng.length > 1 ? latLng[1] : "";
        // Percent-encodes the address once; the same encoded text fills the name fields of each
        // link.
        String name = Uri.encode(address);
        switch (view.getId()) {
            case R.id.tv_baidu:
                openMap("baidumap://map/marker?location=" + lat + "," + lng + "&title=" + name
                        + "&content=" + name + "&coord_type=gcj02&src=" + context.getPackageName());
                break;
            case R.id.tv_gaode:
                openMap("androidamap://viewMap?sourceApplication=" + context.getPackageName()
                        + "&poiname=" + name + "&lat=" + lat + "&lon=" + lng + "&dev=0");
                break;
            case R.id.tv_tencent:
                openMap("qqmap://map/marker?marker=coord:" + lat + "," + lng + ";title:" + name
                        + "&referer=" + context.getPackageName());
                break;
        }
        // Runs for every id, so cancel, which has no case above, only closes the dialog.
        dismiss();
    }

    private void openMap(String uri) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        } catch (ActivityNotFoundException e) {
            ToastUtil.showCenterToast(context.getString(R.string.map_not_installed), ToastUtil.ToastType.WARN);
        }
    }
}
