/*
 * Fills NewlyUserFragment's list and refresh layout from the shared base ids and releases both on
 * unbind.
 */
package com.seltetix.liaoqu.ui.index.fragment.child.child;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seltetix.liaoqu.R;

/**
 * Fills the list and its refresh layout; sets no listeners.
 */
public class NewlyUserFragment_ViewBinding<T extends NewlyUserFragment> implements Unbinder {
  protected T target;

  public NewlyUserFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both ids must be present in the fragment's layout with these classes, or binding stops with
    // an error naming the field.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.rv_swipe_base, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = finder.findRequiredViewAsType(source, R.id.srl_base, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.swipeRefresh = null;

    // Target is cleared last, so repeating unbind hits the already-cleared check.
    this.target = null;
  }
}
