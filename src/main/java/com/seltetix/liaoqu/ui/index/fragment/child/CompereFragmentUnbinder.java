/*
 * Binds the compere home's tab group, pager, search icon and ranking icon into the fragment, and
 * wires a tap on the search icon to the fragment's search method. The search view is also kept
 * apart so unbind can detach its listener after the fragment's fields are nulled.
 */
package com.seltetix.liaoqu.ui.index.fragment.child;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.seltetix.liaoqu.R;

/**
 * Binds the compere home: tabs, pages, search (opens search()) and ranking.
 */
public class CompereFragmentUnbinder<T extends IndexCompereFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener; the listener captures target, so leaving it
   * attached would keep the fragment reachable from the view.
   */
  private View viewClick;

  public CompereFragmentUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.radioGroup = finder.findRequiredViewAsType(source, R.id.rg_index_nav, "field 'radioGroup'", RadioGroup.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.vp_index_new, "field 'viewPager'", ViewPager.class);
    View view = finder.findRequiredView(source, R.id.iv_index_search_new, "field 'searchView' and method 'search'");
    target.searchView = finder.castView(view, R.id.iv_index_search_new, "field 'searchView'", ImageView.class);
    viewClick = view;
    // The debouncing listener drops further taps that arrive before the current one has been
    // handled, so search is not started twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    target.rankingView = finder.findRequiredViewAsType(source, R.id.iv_index_ranking, "field 'rankingView'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.radioGroup = null;
    target.viewPager = null;
    target.searchView = null;
    target.rankingView = null;

    viewClick.setOnClickListener(null);
    viewClick = null;

    this.target = null;
  }
}
