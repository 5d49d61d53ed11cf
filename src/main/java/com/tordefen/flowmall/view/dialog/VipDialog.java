/*
 * Centered dialog that shows the rows of a VipReissueRaiBeans in a grid, along with its info text;
 * both are filled once in the constructor. iv_close dismisses it.
 */
package com.tordefen.flowmall.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.adapter.GridViewVipAdpter;
import com.tordefen.flowmall.bean.SeedBean;
import com.tordefen.flowmall.bean.VipReissueRaiBeans;

import java.util.ArrayList;
import java.util.List;

public class VipDialog extends BaseCenterDialog {

    @BindView(R.id.rv)
    GridView                    mRv;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    private List<SeedBean> result             = new ArrayList<>();
    private VipReissueRaiBeans vipReissueRaiBeans;

    private GridViewVipAdpter     mFarmPackageAdapter;
    private DialogInterface.OnClickListener mListener;
    private       Context context;

    /**
     * vipReissueRais must be non-null, because initRecyclerView reads its rows and info right
     * away.
     */
    public VipDialog(Context context, VipReissueRaiBeans vipReissueRais) {
        super(context);
        this.context  = context;
        vipReissueRaiBeans = vipReissueRais;
        setContentView(R.layout.dialog_vip);
        ButterKnife.bind(this);
        // These two calls let the user leave without iv_close: a back press or a touch outside the
        // window cancels the dialog.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Runs last because it needs both the bound views and vipReissueRaiBeans.
        initRecyclerView();
    }

    private void initRecyclerView() {
        mFarmPackageAdapter = new GridViewVipAdpter(context, vipReissueRaiBeans.getRows());
        mRv.setAdapter(mFarmPackageAdapter);
        tvInfo.setText(vipReissueRaiBeans.getInfo());
    }

    @OnClick({R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    public VipDialog setClickListener(DialogInterface.OnClickListener listener) {
        mListener = listener;
        return this;
    }
}
