/*
 * Connects SdRecordDialog to its layout by storing four required text views in its fields and
 * routing the close icon to onViewClicked through a debouncing listener. The close icon is kept
 * only in this class, for unbind to detach; unbind also nulls the four fields and refuses to run
 * twice.
 */
package com.tordefen.flowmall.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.flowmall.R;

public class SdRecordDialog_ViewBinding implements Unbinder {
    private SdRecordDialog target;

    private View ivCloseView;

    public SdRecordDialog_ViewBinding( SdRecordDialog target) {
        // The decor view must already hold the content, so this runs after setContentView.
        this(target,target.getWindow().getDecorView());
    }
    public SdRecordDialog_ViewBinding( final SdRecordDialog target, View source) {
        this.target = target;

        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
        target.mTvQsjg = Utils.findRequiredViewAsType(source, R.id.tv_qsjg, "field 'mTvQsjg'", TextView.class);
        target.mTvSdTime = Utils.findRequiredViewAsType(source, R.id.tv_sd_time, "field 'mTvSdTime'", TextView.class);
        target.mTvMgNum = Utils.findRequiredViewAsType(source, R.id.tv_mg_num, "field 'mTvMgNum'", TextView.class);
        View view;
        // Only the method is named in the description because no field holds iv_close; the lookup
        // still throws if the id is absent.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }
    @Override
    public void unbind() {
        SdRecordDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvNum = null;
        target.mTvQsjg = null;
        target.mTvSdTime = null;
        target.mTvMgNum = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;

    }

}
