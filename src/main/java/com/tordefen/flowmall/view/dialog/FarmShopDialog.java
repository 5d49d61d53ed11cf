/*
 * Shows the farm shop as a two-column grid with two tabs, one for product type 0 and one for type
 * 1, each loaded from the server. Selecting a tab swaps the tab icons and replaces the list. A
 * row's buy button closes the shop and opens FarmShopBuyDialog for that item. Its description
 * button opens FarmShopDesDialog on top of the shop. The static request helper reports through a
 * callback, so it works without a dialog instance.
 */
package com.tordefen.flowmall.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.adapter.FarmShopAdapter;
import com.tordefen.flowmall.bean.FarmShopBean;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.SpUtils;
import com.tordefen.flowmall.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FarmShopDialog extends BaseCenterDialog {
    @BindView(R.id.iv_seed)
    ImageView iv_seed;
    @BindView(R.id.iv_prop)
    ImageView iv_prop;
    @BindView(R.id.ll_fruit)
    LinearLayout ll_fruit;
    @BindView(R.id.ll_seed)
    LinearLayout ll_seed;
    @BindView(R.id.rv)
    RecyclerView mRv;
    private FarmShopAdapter mFarmShopAdapter;
    private Context context;
    private List<FarmShopBean> result = new ArrayList<>();

    /**
     * type 0 opens on the type-0 tab and any other value on the type-1 tab; calling onClick
     * directly runs the same code as a tap.
     */
    public FarmShopDialog(Context context, int type) {
        super(context);
        this.context = context;
        setContentView(R.layout.dialog_farm_shop);
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        initRecyclerView();
        if (type == 0) {
            onClick(ll_seed);
        } else {
            onClick(ll_fruit);
        }
    }
    private void initRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        mRv.setLayoutManager(gridLayoutManager);
        mFarmShopAdapter = new FarmShopAdapter(context);
        mRv.setAdapter(mFarmShopAdapter);
        // position indexes result, the same list last handed to the adapter; both are replaced
        // together so the index matches the row tapped.
        mFarmShopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_buy:
                        // The shop is dismissed before the buy dialog shows; the description
                        // dialog instead opens over it.
                        dismiss();
                        new FarmShopBuyDialog(context, result.get(position)).show();
                        break;
                    case R.id.tv_des:
                        new FarmShopDesDialog(context, result.get(position)).show();
                        break;
                }
            }
        });

    }

    private void farmShop(int productType) {
        // The grid is emptied at once so the previous tab's items can't be shown or tapped while
        // the new request is pending.
        this.result = new ArrayList<>();
        mFarmShopAdapter.setNewData(this.result);
        farmShop(productType, list -> {
            // A failed request leaves the list empty.
            this.result = list;
            mFarmShopAdapter.setNewData(this.result);
        });
    }

    /** Loads the shop's items of the product type (0 seeds, 1 props); ShopPopUpWindow shares it. */
    public static void farmShop(int productType, Consumer<List<FarmShopBean>> onList) {
        // The user id comes from the JSON stored under "user"; pageNo 0 with pageSize 50 requests
        // a single page, so at most 50 items are asked for.
        UserBean userBean = new Gson().fromJson(SpUtils.getString("user"), UserBean.class);
        Map<String, Object> param = new HashMap<>();
        param.put("userId", userBean.getId());
        param.put("pageNo", 0);
        param.put("pageSize", 50);
        param.put("productType", productType);
        RetrofitClient.getInstance().getApi().farmShop(param)
                .compose(RxScheduler.Flo_io_main())
                .subscribe(result -> {
                    if (result.getCode().equals("000")) {
                        // Only code "000" calls onList; other codes and network errors show a
                        // toast and never call it.
                        onList.accept(result.getResult());
                    } else {
                        ToastUtil.showCenterToast(result.getMessage(), ToastUtil.ToastType.ERROR);
                    }
                }, throwable -> {
                    ToastUtil.showCenterToast(String.valueOf(throwable.getMessage()), ToastUtil.ToastType.ERROR);
                });
    }

    @OnClick({R.id.ll_seed, R.id.ll_fruit, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_seed:
                iv_seed.setImageResource(R.drawable.xz_nongchanpinmiao);
                iv_prop.setImageResource(R.drawable.wxz_daojv);
                farmShop(0);
                break;
            case R.id.ll_fruit:
                iv_seed.setImageResource(R.drawable.wxz_nongchanpinmiao);
                iv_prop.setImageResource(R.drawable.xz_daolv);
                farmShop(1);
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    private DialogInterface.OnClickListener mListener;

    public FarmShopDialog setClickListener(DialogInterface.OnClickListener mListener) {
        this.mListener = mListener;
        return this;
    }
}
