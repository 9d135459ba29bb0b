/*
 * Supplies a view pager with fragment pages and their tab titles, both looked up by position in
 * the list and array given at construction.
 */
package com.seltetix.liaoqu.ui.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 标签页适配器：第 i 页是 fragments 的第 i 个，标题是 titles 的第 i 个
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    /**
     * Stored by reference, so later edits to the caller's list change what getItem and getCount
     * report until the pager is refreshed.
     */
    private List<Fragment> fragments;
    /**
     * Must hold at least as many entries as fragments, because getPageTitle indexes it without a
     * bounds check and a shorter array throws ArrayIndexOutOfBoundsException.
     */
    private String[] titles;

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
        return titles[position];
    }
}
