/*
 * Pages a fixed list of ready-made views in a ViewPager: each view is added to the container when
 * its page is created and removed when it is destroyed, and the view itself serves as the page
 * key.
 */
package com.tordefen.flowmall.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class MyPagerAdapter extends PagerAdapter {

private List<? extends View> list ;

public MyPagerAdapter(List<? extends View> list)
{
    this.list = list;
}

@Override
public int getCount() {
    return list.size();
}

@Override
public Object instantiateItem(ViewGroup container, int position) {

    container.addView(list.get(position));

    return list.get(position);
}

@Override
public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView(list.get(position));
}

@Override
public boolean isViewFromObject(View view, Object object) {
    return view == object;
}
}
