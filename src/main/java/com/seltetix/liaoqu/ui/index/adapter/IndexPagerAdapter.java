/*
 * Builds the three tab pages for one of two home screens and hands the fragment list and a
 * matching title array to TabPagerAdapter. Index i of the list pairs with index i of the titles.
 */
package com.seltetix.liaoqu.ui.index.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.seltetix.liaoqu.ui.index.fragment.child.child.ActiveCompereFragment;
import com.seltetix.liaoqu.ui.index.fragment.child.child.ActiveUserFragment;
import com.seltetix.liaoqu.ui.index.fragment.child.child.AllUserFragment;
import com.seltetix.liaoqu.ui.index.fragment.child.child.NewlyCompereFragment;
import com.seltetix.liaoqu.ui.index.fragment.child.child.NewlyUserFragment;
import com.seltetix.liaoqu.ui.index.fragment.child.child.NymphFragment;
import com.seltetix.liaoqu.ui.main.adapter.TabPagerAdapter;

import java.util.Arrays;

/**
 * The three pages of the user and compere homes: mode 0 the user's (女神, 活跃, 新人), 1 the
 * compere's (活跃, 全部, 新人).
 */
public class IndexPagerAdapter extends TabPagerAdapter {

    public IndexPagerAdapter(FragmentManager fm, int mode) {
        // Only mode 0 picks the user set; any other value, not just 1, picks the compere set. Each
        // construction creates new fragment instances through their newInstance factories.
        super(fm, mode == 0
                        ? Arrays.<Fragment>asList(NymphFragment.newInstance(), ActiveCompereFragment.newInstance(), NewlyUserFragment.newInstance())
                        : Arrays.<Fragment>asList(ActiveUserFragment.newInstance(), AllUserFragment.newInstance(), NewlyCompereFragment.newInstance()),
                mode == 0 ? new String[]{"女神", "活跃", "新人"} : new String[]{"活跃", "全部", "新人"});
    }
}
