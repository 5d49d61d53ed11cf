/*
 * Bottom sheet that loads an explanation text from the server as soon as it is built, shows it
 * rendered from HTML, and closes from a close icon. The request is sent with type 1; on failure,
 * the text view shows a fixed failure message instead.
 */
package com.tordefen.flowmall.view.dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.net.Response;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class StorageWalletIntroDialog extends BaseBottomDialog {
    @BindView(R.id.tv_des)
    TextView mTvDes;

    private Context context;

    public StorageWalletIntroDialog(Context context) {
        super(context);
        this.context = context;
        setContentView(R.layout.dialog_storage_wallet_intro);
        ButterKnife.bind(this);

        getExplains();
    }

    /**
     * Builds the request map with a single type entry. The result goes through Html.fromHtml, so
     * tags in it become styled text.
     */
    private void getExplains() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 1);
        RetrofitClient.getInstance().getApi().getExplains(map)
                .compose(RxScheduler.Flo_io_main())
                .subscribe(new Consumer<Response<String>>() {
                    @Override
                    public void accept(Response<String> response) throws Exception {
                        mTvDes.setText(Html.fromHtml(response.getResult()));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Sets a fixed message so the sheet does not stay blank when the request
                        // fails.
                        mTvDes.setText("加载失败");
                    }
                });
    }

    /**
     * Only the close icon is bound here, so the switch has a single case.
     */
    @OnClick(R.id.iv_close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
