/*
 * Serves a fixed list of fragments to a ViewPager and gives each position a tab title from a
 * parallel array.
 */
package com.fenvoza.melon.sixtyqi.adapter;

import android.support.v4.app.*;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final String[] titles;

    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must be at least as long as fragments, or asking for a later page's title throws
        // ArrayIndexOutOfBoundsException.
        return titles[position];
    }
}
