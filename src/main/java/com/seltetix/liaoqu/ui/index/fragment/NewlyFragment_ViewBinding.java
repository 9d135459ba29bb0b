/*
 * Binds NewlyFragment's refresh layout and list, both taken from the same base ids the other list
 * pages use, and nulls them on unbind.
 */
package com.seltetix.liaoqu.ui.index.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seltetix.liaoqu.R;

public class NewlyFragment_ViewBinding<T extends NewlyFragment> implements Unbinder {
  protected T target;

  public NewlyFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The ids are shared with the other swipe lists, so the fragment's layout must include that
    // base list layout.
    target.swipeRefresh = finder.findRequiredViewAsType(source, R.id.srl_base, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.rv_swipe_base, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // A local copy is used because this.target is cleared only after both fields have been nulled.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeRefresh = null;
    target.recyclerView = null;

    this.target = null;
  }
}
