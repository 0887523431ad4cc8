/*
 * Serves a fixed list of fragments to a ViewPager, taking the title for each position from the
 * array at the same index.
 */
package com.gy.app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 标签页适配器：页面为传入的 fragments，标题为对应的 tabTitles
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final String[] tabTitles;

    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] tabTitles) {
        // Defaults to BEHAVIOR_SET_USER_VISIBLE_HINT, under which pages get setUserVisibleHint
        // calls as the current page changes, the signal LazyFragment also listens to.
        this(fm, BEHAVIOR_SET_USER_VISIBLE_HINT, fragments, tabTitles);
    }

    public TabPagerAdapter(FragmentManager fm, int behavior, List<Fragment> fragments, String[] tabTitles) {
        super(fm, behavior);
        this.fragments = fragments;
        this.tabTitles = tabTitles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // tabTitles needs at least as many entries as there are fragments, or this throws
        // ArrayIndexOutOfBoundsException.
        return tabTitles[position];
    }
}
