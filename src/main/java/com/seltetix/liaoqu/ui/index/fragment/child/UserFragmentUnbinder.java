/*
 * Binds the user home's tab group, pager, search and ranking icons, and the drawer with its label
 * list and tag container into the fragment. A tap on the search icon calls the fragment's search
 * method, and unbind nulls the seven fields and detaches that listener.
 */
package com.seltetix.liaoqu.ui.index.fragment.child;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.seltetix.liaoqu.R;

/**
 * Binds the user home: tabs, pages, search (opens search()), ranking and the label drawer.
 */
public class UserFragmentUnbinder<T extends IndexUserFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can clear the listener, which holds a reference to target through the anonymous
   * class.
   */
  private View viewClick;

  public UserFragmentUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.radioGroup = finder.findRequiredViewAsType(source, R.id.rg_user_index_nav, "field 'radioGroup'", RadioGroup.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.vp_user_index, "field 'viewPager'", ViewPager.class);
    // The view is fetched untyped first so the same instance can be cast into searchView and also
    // given the click listener.
    View view = finder.findRequiredView(source, R.id.iv_user_index_search, "field 'searchView' and method 'search'");
    target.searchView = finder.castView(view, R.id.iv_user_index_search, "field 'searchView'", ImageView.class);
    viewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    target.rankingView = finder.findRequiredViewAsType(source, R.id.iv_user_index_ranking, "field 'rankingView'", ImageView.class);
    // The drawer, its label list and the tag area are looked up in the same source as the pager,
    // so that layout must contain the drawer too.
    target.mDrawerLayout = finder.findRequiredViewAsType(source, R.id.drawer, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mLabelsView = finder.findRequiredViewAsType(source, R.id.rv_drawer_labels, "field 'mLabelsView'", RecyclerView.class);
    target.tagsView = finder.findRequiredViewAsType(source, R.id.ll_drawer, "field 'tagsView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.radioGroup = null;
    target.viewPager = null;
    target.searchView = null;
    target.rankingView = null;
    target.mDrawerLayout = null;
    target.mLabelsView = null;
    target.tagsView = null;

    // Fields are nulled before the listener is removed; target stays set until the end so a second
    // call is still caught by the check above.
    viewClick.setOnClickListener(null);
    viewClick = null;

    this.target = null;
  }
}
