/*
 * Bottom dialog with two vertical lists under a fixed title, filled from one server request. The
 * constructor binds the views, sets up one VipAdapter per list, then calls mbsRights, whose reply
 * fills both lists and their headings. Each list item shows a type label and a nested GridView of
 * that item's rows.
 */
package com.tordefen.flowmall.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.adapter.GridViewAdpter;
import com.tordefen.flowmall.bean.ContentBean;
import com.tordefen.flowmall.bean.VipBean;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VipPacketDialog extends BaseBottomDialog {
  @BindView(R.id.rv)
  RecyclerView mRv;
  @BindView(R.id.rv1)
  RecyclerView mRv1;
  @BindView(R.id.tv_title)
  TextView     tv_title;
  @BindView(R.id.tv_1)
  TextView     tv_1;
  @BindView(R.id.tv_2)
  TextView     tv_2;

  private final Context context;

  public VipPacketDialog(Context context) {
    super(context);
    this.context = context;
    setContentView(R.layout.dialog_list);
    ButterKnife.bind(this);
    tv_title.setText("会员礼包");
    // The adapters must exist before mbsRights runs, because its reply callback writes into them.
    initRecyclerView();
    mbsRights();
  }
  /**
   * Public, so the caller can reload. The reply is applied only when the code is "000". Entry 0
   * fills tv_1 and mRv, and entry 1 fills tv_2 and mRv1. Errors and other codes leave both lists
   * empty; an error also shows 加载失败.
   */
  public void mbsRights(){
      RetrofitClient.getInstance()
          .getApi()
          .mbsRights()
          .compose(RxScheduler.Flo_io_main())
          .subscribe(response -> {
            // getCode must not be null, and a "000" reply must hold at least two entries, because
            // index 1 is read without a check.
            if(response.getCode().equals("000")){
              tv_1.setText(response.getResult().get(0).getInfo());
              tv_2.setText(response.getResult().get(1).getInfo());
              // setNewData replaces each list's items, so calling mbsRights again does not add to
              // what is already shown.
              mVipAdapter.setNewData(response.getResult().get(0).getContent());
              mVipAdapter1.setNewData(response.getResult().get(1).getContent());
            }
          }, throwable -> {
            ToastUtil.showCenterToast("加载失败", ToastUtil.ToastType.ERROR);
          });

  }

  private void initRecyclerView() {
    LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    mRv.setLayoutManager(manager);

    mVipAdapter = new VipAdapter(context);
    mRv.setAdapter(mVipAdapter);

    LinearLayoutManager manager1 = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    mRv1.setLayoutManager(manager1);

    mVipAdapter1 = new VipAdapter(context);
    mRv1.setAdapter(mVipAdapter1);
  }

  /**
   * Package-private and assigned in initRecyclerView, so these are null until the constructor has
   * run it.
   */
  VipAdapter mVipAdapter;
  VipAdapter mVipAdapter1;

  public class VipAdapter extends BaseQuickAdapter<ContentBean, BaseViewHolder> {
    private Context mContext;

    public VipAdapter(Context context) {
      // No initial data is given, so each list stays empty until mbsRights calls setNewData.
      super(R.layout.dialog_vip_1, null);
      this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContentBean bean) {
      helper.setText(R.id.tv_type, bean.getType());
      GridView gridView = helper.getView(R.id.gridView);
      List<VipBean.RowsDTO> datas = bean.getRows();
      // A new grid adapter is made on every bind, so a recycled item view always shows the current
      // bean's rows.
      GridViewAdpter gridViewAdpter = new GridViewAdpter(mContext, datas);
      gridView.setAdapter(gridViewAdpter);
    }
  }

  @OnClick({R.id.iv_close})
  public void onViewClicked(View v) {
    // Only iv_close is bound to this method, and the check ignores any other id.
    if (v.getId() == R.id.iv_close) {
      dismiss();
    }
  }
}
