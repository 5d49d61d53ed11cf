/*
 * Full-screen image viewer. initView reads an "images" string list and a "position" index from the
 * launching intent and inflates one item_pic_pre page per entry, with GlideUtil loading that
 * string into the page's PhotoView. The pages go to the ViewPager through MyPagerAdapter, which
 * opens at the given position.
 */
package com.tordefen.flowmall.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordefen.flowmall.R;
import com.tordefen.flowmall.adapter.MyPagerAdapter;
import com.tordefen.flowmall.base.BaseActivity;
import com.tordefen.flowmall.utils.GlideUtil;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class ShowImageActivity extends BaseActivity {
    @BindView(R.id.show_view_pager)
    ViewPager mShowViewPager;
    /**
     * One inflated page per image string, in the same order as the intent's list.
     */
    private List<View> views;

    @Override
    public int getLayoutId() {
        return R.layout.layout_show_image;
    }

    @Override
    public void initView() {
        views = new ArrayList<>();
        // The index defaults to 0. With three images and position 2, for example, the pager opens
        // on the third page.
        int position = getIntent().getIntExtra("position", 0);
        List<String> datas = getIntent().getStringArrayListExtra("images");
        for (int i = 0; i < datas.size(); i++) {
            // No parent is passed here, so the page is not attached during inflation.
            View view = LayoutInflater.from(this).inflate(R.layout.item_pic_pre, null);
            PhotoView photoView = view.findViewById(R.id.photo_view);
            GlideUtil.load(this, datas.get(i), photoView);
            views.add(view);

        }

        mShowViewPager.setAdapter(new MyPagerAdapter(views));
        // Set after the adapter so the index refers to pages that already exist.
        mShowViewPager.setCurrentItem(position);
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }
}
