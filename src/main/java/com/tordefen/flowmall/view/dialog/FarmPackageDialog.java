/*
 * A center dialog that lists the user's farm inventory in a two-column grid, split into three tabs
 * numbered 0, 1 and 2. The constructor binds the views, builds the grid with tab 0's adapter type
 * and empty view, then requests tab 0. Tab clicks in onClick change the highlighted icons, the
 * adapter type and the empty view, then call getPackInfo. getPackInfo records the requested tab in
 * mPackType so that replies for an earlier tab are dropped. Item button clicks open a description,
 * address or sell dialog, and the address and sell dialogs dismiss this one through their
 * listeners.
 */
package com.tordefen.flowmall.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.activity.FarmOrderActivity;
import com.tordefen.flowmall.activity.FarmSellOrderActivity;
import com.tordefen.flowmall.adapter.FarmPackageAdapter;
import com.tordefen.flowmall.bean.AddressBean;
import com.tordefen.flowmall.bean.FarmShopBean;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.SpUtils;
import com.tordefen.flowmall.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FarmPackageDialog extends BaseCenterDialog {

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.iv_seed)
    ImageView iv_seed;
    @BindView(R.id.iv_prop)
    ImageView iv_prop;
    @BindView(R.id.iv_dj)
    ImageView iv_dj;
    @BindView(R.id.tv_mail)
    TextView tv_mail;
    @BindView(R.id.tv_sell)
    TextView tvSell;
    @BindView(R.id.ll_but)
    LinearLayout llBut;

    /**
     * Holds the rows currently in the adapter; item click positions index into it, so it is
     * replaced together with the adapter data.
     */
    private List<FarmShopBean> result = new ArrayList<> ();
    private FarmPackageAdapter mFarmPackageAdapter;
    private Activity context;
    private DialogInterface.OnClickListener mListener;
    /**
     * Tab of the newest pack request, compared against each reply so that only the latest tab's
     * data is shown.
     */
    private int mPackType;

    public FarmPackageDialog(Activity context) {
        super (context);
        this.context = context;
        setContentView (R.layout.dialog_farm_package);
        ButterKnife.bind (this);
        setCancelable (true);
        setCanceledOnTouchOutside (true);
        initRecyclerView ();
        // Must follow initRecyclerView, because the reply handler writes into mFarmPackageAdapter.
        getPackInfo (0);
    }

    private void initRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager (context, 2);
        mRv.setLayoutManager (gridLayoutManager);
        mFarmPackageAdapter = new FarmPackageAdapter (context);
        mFarmPackageAdapter.setType (0);
        mRv.setAdapter (mFarmPackageAdapter);
        // Tab 0 gets the empty view that links to the shop, matching the adapter type set just
        // above.
        setEmptyView (0);
        mFarmPackageAdapter.setOnItemChildClickListener (new BaseQuickAdapter.OnItemChildClickListener () {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // These ids are buttons inside a grid item, and i is that item's position in
                // result; the dialog-level buttons with the same ids are handled in onClick.
                switch (view.getId ()) {
                    case R.id.tv_des:
                        new FarmShopDesDialog (context, result.get (i)).show ();
                        break;
                    case R.id.tv_mail:
                        getUserAddress (result.get (i));
                        break;

                    case R.id.tv_sell: //出售
                        // The sale value is passed as a string, and when the sell dialog reports a
                        // click this inventory dialog closes.
                        new SellDialog (context, result.get (i).getSaleNumber (), result.get (i).getSaleValue () + "", result.get (i).getShopId (),result.get(i).getUnit ())
                                .setListener ((dialog, which) -> FarmPackageDialog.this.dismiss ())
                                .show ();
                        break;
                }

            }
        });

    }

    private void getUserAddress(FarmShopBean bean) {
        // The logged-in user is read from the JSON stored under "user" on every call; if that
        // entry does not parse to a user, getId fails before any request is sent.
        UserBean userBean = new Gson ().fromJson (SpUtils.getString ("user"), UserBean.class);
        Map<String, Object> params = new HashMap<> ();
        params.put ("pageNo", 1);
        params.put ("pageSize", 10);
        params.put ("userId", userBean.getId ());
        RetrofitClient.getInstance ()
                .getApi ()
                .getUserAddress (params)
                .compose (RxScheduler.Flo_io_main ())
                .subscribe (response -> {
                    // Only code "000" counts as success; any other code shows the server message
                    // as an error toast.
                    if (response.getCode ().equals ("000")) {
                        // This local list of addresses shadows the inventory field of the same
                        // name.
                        List<AddressBean> result = response.getResult ();
                        if (result.size () == 0) {
                            new NoAddressDialog (context).show ();
                            return;
                        }

                        AddressBean temp = null;
                        // If several addresses are flagged default, the last one in the list wins,
                        // because the loop keeps overwriting temp.
                        for (AddressBean addressBean : result) {
                            if (addressBean.getIsDefault () == 1) {
                                temp = addressBean;
                            }
                        }
                        //如果不没有默认地址，就返回第一个
                        if (temp == null)
                            temp = result.get (0);

                        AddressDialog addressDialog = new AddressDialog (context, bean, temp);
                        // Choosing in the address dialog closes this inventory dialog as well.
                        addressDialog.setListener ((dialog, which) -> dismiss ()).show ();
                    } else {
                        ToastUtil.showCenterToast (response.getMessage (), ToastUtil.ToastType.ERROR);
                    }

                }, throwable -> {
                    ToastUtil.showCenterToast (String.valueOf (throwable.getMessage ()), ToastUtil.ToastType.ERROR);
                });
    }


    private void setEmptyView(int i) {
        // A new empty view is inflated on each tab switch, so the shop link's listener always
        // carries the current tab.
        View inflate = LayoutInflater.from (context).inflate (R.layout.item_empty_seed, null);
        ImageView ivIcon = (ImageView) inflate.findViewById (R.id.iv_icon);
        TextView tvEmpty = (TextView) inflate.findViewById (R.id.tv_empty);

        TextView tv_to_shop = (TextView) inflate.findViewById (R.id.tv_to_shop);
        // Tabs 0 and 2 show a link to the shop; tab 1 hides it. For any other value the layout is
        // attached with its default contents.
        if (i == 0 || i == 2) {
            ivIcon.setImageResource (i == 0 ? R.drawable.chatu_seed : R.drawable.chatu__prop);
            tv_to_shop.setVisibility (View.VISIBLE);
            tv_to_shop.setOnClickListener (new View.OnClickListener () {
                @Override
                public void onClick(View v) {
                    FarmPackageDialog.this.dismiss ();
                    // Tab 2 maps to shop tab 1, so a call with i = 2 opens FarmShopDialog(context,
                    // 1).
                    new FarmShopDialog (context, i == 0 ? 0 : 1).show ();


                }
            });
            //0-种子铺  2表示道具
            tvEmpty.setText (i == 0 ? R.string.no_seed : R.string.no_dj);
        } else if (i == 1) {
            ivIcon.setImageResource (R.drawable.chatu_fui);
            tvEmpty.setText (R.string.no_fruit);
            tv_to_shop.setVisibility (View.GONE);
        }
        mFarmPackageAdapter.setEmptyView (inflate);
    }

    public FarmPackageDialog setClickListener(DialogInterface.OnClickListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Pages are requested 50 at a time starting at pageNo 0, and only that single page is loaded.
     */
    private void getPackInfo(int type) {
        mPackType = type;
        UserBean userBean = new Gson ().fromJson (SpUtils.getString ("user"), UserBean.class);
        Map<String, Object> params = new HashMap<> ();
        params.put ("userId", userBean.getId ());
        params.put ("pageNo", 0);
        params.put ("pageSize", 50);
        params.put ("type", type);
        RetrofitClient.getInstance ()
                .getApi ()
                .getPackInfo (params)
                .compose (RxScheduler.Flo_io_main ())
                .subscribe (response -> {
                    // After a quick switch from tab 0 to tab 2, a late reply for type 0 sees
                    // mPackType == 2 and is ignored, so it cannot overwrite tab 2's list.
                    if (type != mPackType) {
                        return;
                    }
                    if (response.getCode ().equals ("000")) {
                        result = response.getResult ().getPack ();
                        // farmMailStatus arrives as a string and is parsed to an int for the
                        // adapter's mail-button state.
                        mFarmPackageAdapter.setShowMail (Integer.valueOf (response.getResult ().getFarmMailStatus ()));
                        mFarmPackageAdapter.setNewData (result);
                    }
                }, throwable -> {
                    if (type != mPackType) {
                        return;
                    }
                    // On failure the list is emptied so that item positions match what is shown
                    // and the tab's empty view appears.
                    result = new ArrayList<> ();
                    mFarmPackageAdapter.setNewData (result);
                    ToastUtil.showCenterToast (String.valueOf (throwable.getMessage ()), ToastUtil.ToastType.ERROR);
                });
    }

    /**
     * Each tab case sets the adapter type before the empty view and the request, so rows and the
     * empty view follow the new tab even before the reply arrives.
     */
    @OnClick({R.id.iv_close, R.id.tv_sell, R.id.tv_mail, R.id.ll_fruit, R.id.ll_seed, R.id.ll_dj})
    public void onClick(View view) {
        switch (view.getId ()) {
            case R.id.iv_close:
                dismiss ();
                break;
            case R.id.ll_seed: //种子铺
                iv_seed.setImageResource (R.drawable.xz_nongchanpinmiao);
                iv_prop.setImageResource (R.drawable.wxz_shouhuo);
                iv_dj.setImageResource (R.drawable.wxz_daojv);
                mFarmPackageAdapter.setType (0);
                setEmptyView (0);
                getPackInfo (0);
                // INVISIBLE keeps the button row's space in the layout, so the grid does not
                // resize between tabs.
                llBut.setVisibility (View.INVISIBLE);
                break;

            case R.id.ll_fruit: //水果
                iv_seed.setImageResource (R.drawable.wxz_nongchanpinmiao);
                iv_prop.setImageResource (R.drawable.xz_shouhuo);
                iv_dj.setImageResource (R.drawable.wxz_daojv);
                mFarmPackageAdapter.setType (1);
                setEmptyView (1);
                getPackInfo (1);
                // Only tab 1 shows the mail and sell row whose buttons open the order screens
                // below.
                llBut.setVisibility (View.VISIBLE);
                break;

            case R.id.ll_dj: //道具
                iv_seed.setImageResource (R.drawable.wxz_nongchanpinmiao);
                iv_prop.setImageResource (R.drawable.wxz_shouhuo);
                iv_dj.setImageResource (R.drawable.xz_daolv);
                mFarmPackageAdapter.setType (2);
                setEmptyView (2);
                getPackInfo (2);
                llBut.setVisibility (View.INVISIBLE);
                break;

            case R.id.tv_mail://邮寄
                context.startActivity (new Intent (context, FarmOrderActivity.class));
                break;
            case R.id.tv_sell://出售
                context.startActivity (new Intent (context, FarmSellOrderActivity.class));
                break;
        }
    }

    /**
     * 去掉多余的零，最多保留一位小数，123.00-->123 123.44-->123.4
     */
    public static String doubleToString2(Double number) {
        // The null check comes first, so the unboxing in number == 0 never sees null; -0.0 also
        // equals 0 and returns "0".
        if (number == null || number == 0) {
            return "0";
        }
        // DecimalFormat rounds HALF_EVEN by default, so 0.25 formats as "0.2" while 0.26 gives
        // "0.3".
        DecimalFormat df = new DecimalFormat ("##0.#");
        return df.format (number);
    }
}
