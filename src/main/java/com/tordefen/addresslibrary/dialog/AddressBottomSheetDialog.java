/*
 * Shows a bottom-sheet picker where a region is chosen level by level, with one tab per level.
 * Tapping an item records it, names the tab after it, drops deeper tabs if the choice changed, and
 * opens the next tab until maxLevel tabs exist. Selecting a tab with no list asks the caller,
 * through the tab listener, for that level's list and the parent id picked one level up. The
 * caller supplies the list through setCurrentAddressList. Confirm passes the per-level choices on
 * only when every level has one. Title, tab text and the tab listener are read when the dialog is
 * created, so they should be set before it is shown.
 */
package com.tordefen.addresslibrary.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordefen.addresslibrary.R;
import com.tordefen.addresslibrary.bean.AddressBean;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class AddressBottomSheetDialog extends CustomBaseBottomSheetDialog {
    private String title;
    private RecyclerView recyclerView;
    private AddressAdapter addressAdapter;
    private int maxLevel;
    private TabSelectChangeListener changeListener;
    /**
     * Lists keyed by level, which is the tab index. A missing entry makes selecting that tab
     * request data.
     */
    private SparseArray<List<AddressBean>> levelList;
    /**
     * Chosen item per level. Deeper entries are removed whenever a shallower choice changes.
     */
    private SparseArray<AddressBean> result;
    /**
     * Id chosen at each level, read as the parent for the next level. Cleared levels hold an empty
     * string rather than being removed.
     */
    private SparseArray<String> parentIds;
    private String tabText = "请选择";
    private Context mContext;
    /**
     * Position chosen per level, with -1 meaning none. It restores the scroll and finds the item
     * to uncheck.
     */
    private SparseIntArray levelPosition;
    private TabLayout tabLayout;
    private ResultListener mResultListener;

    public AddressBottomSheetDialog(Context context) {
        super(context);
        this.mContext = context;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected Integer getLayout() {
        return R.layout.layout_address_bottom_sheet_dialog;
    }

    @Override
    protected Integer getBackgroundRes() {
        return R.drawable.address_dialog_shape_bg_white;
    }

    @Override
    protected Integer getWindowAnimations() {
        return null;
    }

    @Override
    protected void initView() {
        levelList = new SparseArray<>();
        result = new SparseArray<>();
        levelPosition = new SparseIntArray();
        parentIds = new SparseArray<>();
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);
        initRv();
        initTabLayout();
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The size reaches maxLevel only when levels 0 to maxLevel-1 all have a choice.
                // The dialog stays open either way.
                if (result.size() != maxLevel) {
                    Toast.makeText(mContext, "请选择完整地区信息", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mResultListener != null) {
                    mResultListener.onResult(AddressBottomSheetDialog.this, result);
                }
            }
        });
    }

    private void initTabLayout() {
        tabLayout = findViewById(R.id.tab);
        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int index = tab.getPosition();
                List<AddressBean> list = levelList.get(index);
                // For the first tab, index - 1 is -1, which SparseArray returns as null. So the
                // request fired by the initial addTab carries a null parent.
                if (list == null || list.isEmpty()) {
                    if (changeListener != null) {
                        changeListener.onSelectChange(index, parentIds.get(index - 1));
                    }
                } else {
                    addressAdapter.setList(list);
                    // Defaults to -1 when nothing was chosen at this level, so no scroll happens.
                    int position = levelPosition.get(index, -1);
                    if (position >= 0) recyclerView.smoothScrollToPosition(position);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tabLayout.addTab(createTab(), true);
    }

    private TabLayout.Tab createTab() {
        return tabLayout.newTab().setText(tabText);
    }

    private void initRv() {
        recyclerView = findViewById(R.id.rv);
        addressAdapter = new AddressAdapter();
        addressAdapter.setOnItemClickListener(new AddressAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                int index = tabLayout.getSelectedTabPosition();
                parentIds.put(index, levelList.get(index).get(position).getId());
                result.put(index, levelList.get(index).get(position));
                // Must run before levelPosition.put, since it compares the tap with the previous
                // position. It also runs before setTabText, because it may reset this tab's text.
                changeSelect(index, position);
                setTabText(index, levelList.get(index).get(position).getName());
                levelPosition.put(index, position);
                // Adds a tab only when the tap is on the last tab and below maxLevel. For example,
                // with maxLevel 3, taps on tabs 0 and 1 add tabs 1 and 2, but a tap on tab 2 adds
                // none.
                if (index < maxLevel - 1 && index == tabLayout.getTabCount() - 1) {
                    // Selecting the new tab fires onTabSelected for it. Its missing list triggers
                    // the data request with the id just stored.
                    tabLayout.addTab(createTab(), true);
                    recyclerView.smoothScrollToPosition(0);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(addressAdapter);
    }

    /**
     * Tapping the same item again returns early and keeps the deeper levels. Otherwise it clears
     * every level above index, from the last tab down, so the caller can add a fresh tab for index
     * + 1. It then checks the new item and unchecks the old one.
     */
    private void changeSelect(int index, int currentPosition) {
        int lastPosition = levelPosition.get(index, -1);
        if (currentPosition == lastPosition) {
            return;
        }
        int lastIndex = tabLayout.getTabCount() - 1;
        if (index < lastIndex) {
            TabLayout.Tab tab = tabLayout.getTabAt(index);
            if (tab != null) tab.setText(tabText);
            while (lastIndex > index) {
                levelList.remove(lastIndex);
                result.remove(lastIndex);
                levelPosition.put(lastIndex, -1);
                tabLayout.removeTabAt(lastIndex);
                parentIds.put(lastIndex, "");
                lastIndex--;
            }
        }
        levelList.get(index).get(currentPosition).setChecked(true);
        addressAdapter.notifyItemChanged(currentPosition);
        if (lastPosition >= 0) {
            levelList.get(index).get(lastPosition).setChecked(false);
            addressAdapter.notifyItemChanged(lastPosition);
        }
    }

    private void setTabText(int position, String s) {
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null) {
            tab.setText(s);
        }
    }

    public void setMaxLevel(int maxLevel) {
        this.maxLevel = maxLevel;
    }

    public void setTabDefaultText(String text) {
        tabText = text;
    }

    /**
     * Works only after the dialog is created, because the adapter is built in initView. It
     * replaces the shown list whichever tab is selected.
     */
    public void setCurrentAddressList(List<AddressBean> list, int level) {
        levelList.put(level, list);
        addressAdapter.setList(list);
    }

    public void setDialogTitle(String s) {
        title = s;
    }


    public interface TabSelectChangeListener {
        void onSelectChange(int level, String parentID);
    }


    public void setTabSelectChangeListener(TabSelectChangeListener listener) {
        changeListener = listener;
    }

    public interface ResultListener {
        void onResult(DialogInterface dialog, SparseArray<AddressBean> result);
    }

    public void setResultListener(ResultListener listener) {
        this.mResultListener = listener;
    }


}
