/*
 * Binds a MineTrendFragment's swipe refresh layout and its RecyclerView, then clears both on
 * unbind.
 */
package com.seltetix.liaoqu.ui.trend.fragment.child;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seltetix.liaoqu.R;

/**
 * Fills the list and its refresh layout.
 */
public class MineTrendFragment_ViewBinding<T extends MineTrendFragment> implements Unbinder {
  protected T target;

  /**
   * Uses the same srl_base and rv_swipe_base ids as the other trend lists. Both lookups are
   * required and throw if an id is missing.
   */
  public MineTrendFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.srl_base, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_swipe_base, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because target is set to null below after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
