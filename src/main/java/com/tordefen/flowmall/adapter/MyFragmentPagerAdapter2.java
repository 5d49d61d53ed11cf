/*
 * Supplies a ViewPager with four fixed pages: WebLocalFragment instances created with type
 * arguments 2 and 5 at positions 0 and 2, a FarmFragment2 and a MineFragment. instantiateItem
 * records each live fragment in a position-keyed SparseArray and destroyItem removes it, so
 * getRegisteredFragment returns null for any page not currently attached. The position-0
 * WebLocalFragment is also cached so callers can reach it and read its URL.
 */
package com.tordefen.flowmall.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tordefen.flowmall.fragment.manfragment.FarmFragment2;
import com.tordefen.flowmall.fragment.manfragment.MineFragment;
import com.tordefen.flowmall.fragment.manfragment.WebLocalFragment;

public class MyFragmentPagerAdapter2 extends FragmentPagerAdapter {

  WebLocalFragment webLocalFragment;
  SparseArray<Fragment> registeredFragments = new SparseArray<>();

  public MyFragmentPagerAdapter2(FragmentManager fm, int behavior) {
    super(fm, behavior);
  }

  @Override
  public Fragment getItem(int position) {

    switch (position) {
      case 0:
        webLocalFragment = WebLocalFragment.newInstance(2, -1, "");
        return webLocalFragment;
      case 1:
        return FarmFragment2.newInstance("", -1);
      case 2:
        return WebLocalFragment.newInstance(5, -1, "");
      case 3:
        return MineFragment.newInstance("");
      default:
        return null;
    }
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    Fragment fragment = (Fragment) super.instantiateItem(container, position);
    registeredFragments.put(position, fragment);
    // After a restore the FragmentManager reuses its existing fragment without calling getItem, so
    // the cache is refreshed here to point at the live instance.
    if (position == 0 && fragment instanceof WebLocalFragment) {
      webLocalFragment = (WebLocalFragment) fragment;
    }
    return fragment;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    registeredFragments.remove(position);
    super.destroyItem(container, position, object);
  }

  public Fragment getRegisteredFragment(int position) {
    return registeredFragments.get(position);
  }

  public WebLocalFragment getWebFragment() {
    return webLocalFragment;
  }

  public String getUrl() {
    // Returns "" until position 0 has been instantiated in this adapter instance.
    return webLocalFragment == null ? "" : webLocalFragment.getUrl();
  }

  @Override
  public int getCount() {
    return 4;
  }

}
