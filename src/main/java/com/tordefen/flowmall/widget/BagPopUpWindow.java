/*
 * Shows a full-width popup listing the signed-in user's packed items, one tab per item type, with
 * each tab's list loaded from the server into a single-column list. Each tab click changes the
 * adapter's type, the empty view, the request and the tab highlight together. packType holds the
 * latest requested type so that late responses for an earlier tab are dropped. Buttons inside a
 * row open a description, sell or mailing dialog, and mailing first loads the user's addresses.
 * Showing the popup dims the host activity's window and every dismiss restores it.
 */
package com.tordefen.flowmall.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.activity.FarmOrderActivity;
import com.tordefen.flowmall.activity.FarmSellOrderActivity;
import com.tordefen.flowmall.adapter.FarmPackageAdapter;
import com.tordefen.flowmall.bean.AddressBean;
import com.tordefen.flowmall.bean.FarmShopBean;
import com.tordefen.flowmall.bean.SeedListBean;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.net.Response;
import com.tordefen.flowmall.net.RetrofitClient;
import com.tordefen.flowmall.net.RxScheduler;
import com.tordefen.flowmall.utils.SpUtils;
import com.tordefen.flowmall.utils.ToastUtil;
import com.tordefen.flowmall.view.dialog.AddressDialog;
import com.tordefen.flowmall.view.dialog.FarmShopDesDialog;
import com.tordefen.flowmall.view.dialog.NoAddressDialog;
import com.tordefen.flowmall.view.dialog.SellDialog;
import com.tordefen.flowmall.view.dialog.TipsDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BagPopUpWindow extends PopupWindow implements View.OnClickListener {


    /**
     * Host activity whose window alpha is changed by darkenBackground; it is the same activity as
     * context but is only assigned at the end of init.
     */
    private Activity mContext;
    private View mPopView;
    private DialogInterface.OnClickListener mListener;
    public RecyclerView mRv;
    public RadioButton ll_fruit, ll_seed,ll_dj;
    public TextView tv_mail,tv_sell;
    public ImageView iv_top;
    public LinearLayout llBut;
    private FarmPackageAdapter mFarmPackageAdapter;
    private Activity context;
    /**
     * Rows now in the adapter; row click positions index into this list, so it must always be the
     * same list handed to setNewData.
     */
    private List<FarmShopBean> result = new ArrayList<>();
    /**
     * Type of the most recent getPackInfo call; both callbacks compare their own type with it and
     * quit on a mismatch.
     */
    private int packType;
    /**
     * Tabs are added in type order (seed 0, fruit 1, ll_dj 2), so changePageSelect can use the
     * type as the index.
     */
    private List<RadioButton> rb_list= new ArrayList<>();
    /**
     * Item last chosen for mailing; setText reuses it to rebuild the address dialog.
     */
    private FarmShopBean bean;
    private AddressDialog addressDialog;

    private String shopId1="";


    //条目点击
    public interface OnItemClickListener {
        void setOnItemClick(View view);
    }


    /**
     * Order matters: init creates the views, setPopupWindow sets them as content, and
     * initRecyclerView creates the adapter that getPackInfo, setEmptyView and the tab listeners
     * use. The popup opens on the type 0 tab.
     */
    public BagPopUpWindow(Activity context) {
        super(context);
        this.context = context;
        init(context);
        setPopupWindow();
        initRecyclerView();
        getPackInfo(0);
        changePageSelect(0);
         setEmptyView(0);
    }

    private void init(Activity context) {

        mPopView = LayoutInflater.from(context).inflate(R.layout.pop_bag, null);
        mRv = mPopView.findViewById(R.id.rv_order);
        llBut=mPopView.findViewById(R.id.ll_but);
        ll_fruit = mPopView.findViewById(R.id.tab_3);
        // Type 1 tab; it is the only tab that shows llBut, and the other two tabs hide it again.
        ll_fruit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter's type is set before the request, so rows that arrive for this tab
                // are drawn with the right type.
                mFarmPackageAdapter.setType(1);
                setEmptyView(1);
                getPackInfo(1);
                llBut.setVisibility(View.VISIBLE);
                changePageSelect(1);
            }
        });
        ll_seed = mPopView.findViewById(R.id.tab_1);
        ll_seed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mFarmPackageAdapter.setType(0);
                setEmptyView(0);
                getPackInfo(0);
                llBut.setVisibility(View.GONE);
                changePageSelect(0);
            }
        });

        ll_dj = mPopView.findViewById(R.id.tab_2);
        ll_dj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mFarmPackageAdapter.setType(2);
                setEmptyView(2);
                getPackInfo(2);
                changePageSelect(2);
                llBut.setVisibility(View.GONE);
            }
        });

        tv_mail = mPopView.findViewById(R.id.tv_mail);
        tv_mail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, FarmOrderActivity.class));

            }
        });

        tv_sell = mPopView.findViewById(R.id.tv_sell);
        tv_sell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, FarmSellOrderActivity.class));

            }
        });


        // Add order must match the type numbers passed to changePageSelect.
        rb_list.add(ll_seed);
        rb_list.add(ll_fruit);
        rb_list.add(ll_dj);
        iv_top = mPopView.findViewById(R.id.iv_top);
        iv_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mContext = context;

    }

    private void setPopupWindow() {
        this.setContentView(mPopView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);

        this.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Fully transparent ARGB colour, so only the inflated layout is visible.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));

        // a touch released above the content area closes the window
        mPopView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ll_pop's top and event.getY() are both in mPopView's coordinates; for example,
                // with top 300, a release at y 120 dismisses. The listener returns true, so it
                // consumes every touch on the root view.
                LinearLayout linearLayout = mPopView.findViewById(R.id.ll_pop);
                int top = linearLayout.getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    private void initRecyclerView() {
        // A span count of 1 makes the grid a plain vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
        mRv.setLayoutManager(layoutManager);
        mFarmPackageAdapter = new FarmPackageAdapter(context);
        mRv.setAdapter(mFarmPackageAdapter);

        mFarmPackageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()){
                    case R.id.tv_des:
                        // position comes from the adapter and is used as an index into result,
                        // which holds the same rows.
                        new FarmShopDesDialog(context,result.get(position)).show();
                        break;
                    case R.id.tv_sell:
                        // If the stored weight is below the sale amount, only a tip is shown:
                        // weight 3, saleNumber 5 and unit "kg" give a tip of "5kg". Otherwise the
                        // sell dialog gets the amount, the value as a string, the shop id and the
                        // unit. Both dialogs dismiss this popup through their listener.
                        if (result.get(position).getWeight()<result.get(position).getSaleNumber()){
                            new TipsDialog(context,result.get(position).getSaleNumber()+result.get(position).getUnit())
                                    .setListener((dialog, which) -> dismiss()).show();
                        }else {
                            new SellDialog(context,result.get(position).getSaleNumber(),result.get(position).getSaleValue()+""
                                    ,result.get(position).getShopId(),result.get(position).getUnit()).setListener((dialog, which) -> dismiss()).show();
                        }
                        break;
                    case R.id.tv_mail:
                        getUserAddress( result.get(position));
                        break;
                }
            }
        });
    }




    /**
     * Stores the item and its shop id, then asks the server for the first page of up to ten
     * addresses for the user whose JSON is saved under "user".
     */
    private void getUserAddress(FarmShopBean bean) {
        this.bean=bean;
        shopId1=bean.getShopId();
        UserBean userBean = new Gson().fromJson(SpUtils.getString("user"), UserBean.class);
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("pageNo", 1);
        parmas.put("pageSize", 10);
        parmas.put("userId", userBean.getId());


        RetrofitClient.getInstance()
                .getApi()
                .getUserAddress(parmas)
                .compose(RxScheduler.Flo_io_main())
                .subscribe(new io.reactivex.functions.Consumer<Response<List<AddressBean>>>() {
                    @Override
                    public void accept(Response<List<AddressBean>> response) {
                        // "000" is the success code; any other code shows the server's message as
                        // an error toast.
                        if (response.getCode().equals("000")) {
                            List<AddressBean> result2=response.getResult();
                            if (result2.size() == 0) {
                                //弹窗提示暂无地址，前往添加
                                new NoAddressDialog(context).show();
                            }else{


                                AddressBean defaultAddress = null;
                                // There is no break, so the last address with isDefault 1 wins:
                                // flags 0, 1, 1 pick the third. If none is flagged, the first
                                // address is used.
                                for (AddressBean addressBean : result2) {
                                    if (addressBean.getIsDefault()==1){
                                        defaultAddress=addressBean;
                                    }
                                }
                                if (defaultAddress==null){
                                    defaultAddress=result2.get(0);
                                }

                                // Kept in a field so setText can close it and open a replacement.
                                addressDialog=new AddressDialog(context,bean,defaultAddress).setListener((dialog, which) -> dismiss());
                                addressDialog.show();
                            }

                        }else {
                            ToastUtil.showCenterToast(response.getMessage(), ToastUtil.ToastType.ERROR);
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // String.valueOf turns a null message into the text "null" instead of
                        // passing null to the toast.
                        ToastUtil.showCenterToast(String.valueOf(throwable.getMessage()), ToastUtil.ToastType.ERROR);
                    }
                });
    }


    /**
     * Requests up to 50 packed items of the given type, page 0, for the stored user. It records
     * the type first so that callbacks can tell whether they are still current.
     */
    private  void  getPackInfo(int type){
        packType = type;


        UserBean user = new Gson().fromJson(SpUtils.getString("user"), UserBean.class);

        Map<String, Object> parmas = new HashMap<>();
        parmas.put("userId",user.getId());
        parmas.put("pageNo",0);
        parmas.put("pageSize",50);
        parmas.put("type",type);
        RetrofitClient.getInstance()
                .getApi()
                .getPackInfo(parmas)
                .compose(RxScheduler.Flo_io_main())
                .subscribe(new io.reactivex.functions.Consumer<Response<SeedListBean>>() {
                    @Override
                    public void accept(Response<SeedListBean> response) {
                        // If the user taps type 1 and then type 2 before the first reply arrives,
                        // packType is 2 and the type 1 reply is ignored, so it cannot overwrite
                        // the newer tab.
                        if (type != packType) {
                            return;
                        }
                        if (response.getCode().equals("000")) {
                            result=response.getResult().getPack();
                            // farmMailStatus is parsed into an integer before the rows are set, so
                            // the adapter knows the mail state when it draws them.
                            mFarmPackageAdapter.setShowMail(Integer.valueOf(response.getResult().getFarmMailStatus()));
                            mFarmPackageAdapter.setNewData(result);

                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (type != packType) {
                            return;
                        }
                        // On failure the list is emptied, so the empty view shows and no row index
                        // points at the previous tab's data.
                        result = new ArrayList<>();
                        mFarmPackageAdapter.setNewData(result);
                        ToastUtil.showCenterToast(String.valueOf(throwable.getMessage()), ToastUtil.ToastType.ERROR);
                    }
                });

    }


    @Override
    public void dismiss() {
        darkenBackground(1f);
        super.dismiss();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        darkenBackground(0.2f);
    }

    /**
     * 改变背景
     * @param bgAlpha
     */
    private void darkenBackground(Float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(lp);
    }

    public BagPopUpWindow setClickListener(DialogInterface.OnClickListener listener) {
        this.mListener = listener;
        return this;
    }

    /**
     * The tab whose index equals the argument turns green with the underline drawable. The others
     * turn grey, and background resource 0 removes their background.
     */
    public void changePageSelect(int lastPage){
        for (int i = 0; i < rb_list.size(); i++) {
            if (lastPage == i) {
                rb_list.get(i).setTextColor(mContext.getResources().getColor(R.color.color_01be5c));
                rb_list.get(i).setBackgroundResource(R.drawable.text_underline);
            } else {
                rb_list.get(i).setTextColor(mContext.getResources().getColor(R.color.color_999999));
                rb_list.get(i).setBackgroundResource(0);
            }
        }
    }

    /**
     * Inflates a new empty view on every call and gives it to the adapter, replacing the old one.
     * Types 0 and 2 show a button to the shop, and type 1 hides it. Any other type leaves the
     * layout's own icon and text.
     */
    private  void  setEmptyView( int type){

        View view= LayoutInflater.from(context).inflate(R.layout.item_empty_seed,null);
        ImageView p= view.findViewById(R.id.iv_icon);
        TextView emp=view.findViewById(R.id.tv_empty);
        TextView tv_to_shop=view.findViewById(R.id.tv_to_shop);
        switch (type){
            case 0:
            case 2:
                // Type 0 shows the seed picture and any other value that reaches here (type 2)
                // shows the prop picture.
                p.setImageResource(type==0?R.drawable.chatu_seed:R.drawable.chatu__prop);
                tv_to_shop.setVisibility(View.VISIBLE);
                tv_to_shop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This popup is dismissed, and its background alpha restored, before the
                        // shop popup opens on the activity's decor view. The shop popup gets 0 for
                        // seeds and 1 for props.
                        dismiss();
                        new ShopPopUpWindow(mContext,type==0?0:1).showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                });
                emp.setText(type==0?R.string.no_seed:R.string.no_dj);
                break;
            case 1:
                p.setImageResource(R.drawable.chatu_fui);
                emp.setText(R.string.no_fruit);
                tv_to_shop.setVisibility(View.GONE);
                break;
        }



        mFarmPackageAdapter.setEmptyView(view);


    }

    @Override
    public void onClick(View view) {


    }

    /**
     * Acts only after getUserAddress has opened a mailing dialog. It then closes that dialog and
     * opens a new one for the same item with the given address, which also dismisses this popup
     * when used.
     */
    public void setText(AddressBean defaultAddress) {
        if (addressDialog!=null){
            addressDialog.dismiss();
            addressDialog=new AddressDialog(context,bean,defaultAddress).setListener((dialog, which) -> dismiss());
            addressDialog.show();
        }
    }
}
