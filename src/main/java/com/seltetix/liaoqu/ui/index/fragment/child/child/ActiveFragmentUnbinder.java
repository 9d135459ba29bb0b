/*
 * Binds five views of the active hosts page into ActiveCompereFragment: list, empty placeholder,
 * filter text, refresh layout and the TagFlowLayout of quick labels. No listeners are set here.
 */
package com.seltetix.liaoqu.ui.index.fragment.child.child;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seltetix.liaoqu.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds the active hosts page: its list, empty view, filter button and quick label row.
 */
public class ActiveFragmentUnbinder<T extends ActiveCompereFragment> implements Unbinder {
  protected T target;

  public ActiveFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // rv_swipe_base and srl_base are the ids the other list pages use too, while tv_filter and
    // tfl_active_filter must also exist in this page's layout or binding fails.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.rv_swipe_base, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = finder.findRequiredViewAsType(source, R.id.base_empty, "field 'emptyView'", LinearLayout.class);
    target.filterView = finder.findRequiredViewAsType(source, R.id.tv_filter, "field 'filterView'", TextView.class);
    target.swipeRefresh = finder.findRequiredViewAsType(source, R.id.srl_base, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.mFlowLayout = finder.findRequiredViewAsType(source, R.id.tfl_active_filter, "field 'mFlowLayout'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.emptyView = null;
    target.filterView = null;
    target.swipeRefresh = null;
    target.mFlowLayout = null;

    // Clearing target last means a repeated unbind throws rather than running twice.
    this.target = null;
  }
}
