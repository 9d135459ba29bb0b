/*
 * Assigns four views of AllTrendActivity in its constructor and sets them back to null in unbind,
 * with no listeners attached.
 */
package com.seltetix.liaoqu.ui.trend.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seltetix.liaoqu.R;

/**
 * Fills the toolbar, its title, the list and its refresh layout.
 */
public class AllTrendActivityBinder<T extends AllTrendActivity> implements Unbinder {
  protected T target;

  public AllTrendActivityBinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if its id is missing under source or the view has another type, and the
    // toolbar and title ids are the same ones BackgroundActivity_ViewBinding uses.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvSwipeBase = finder.findRequiredViewAsType(source, R.id.rv_swipe_base, "field 'rvSwipeBase'", RecyclerView.class);
    target.srlBase = finder.findRequiredViewAsType(source, R.id.srl_base, "field 'srlBase'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws if unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.rvSwipeBase = null;
    target.srlBase = null;

    this.target = null;
  }
}
