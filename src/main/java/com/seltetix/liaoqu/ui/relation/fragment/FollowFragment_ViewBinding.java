/*
 * Binds FollowFragment's list, refresh layout, count text, add button and staff row, and routes
 * clicks on the add button and staff row to the fragment's onclick through debouncing listeners.
 * The two clickable views are also kept in private fields so that unbind can detach their
 * listeners after clearing the fragment's fields.
 */
package com.seltetix.liaoqu.ui.relation.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.seltetix.liaoqu.R;

public class FollowFragment_ViewBinding<T extends FollowFragment> implements Unbinder {
  protected T target;

  /**
   * Kept beside target.btnAdd because unbind nulls that field before it removes the listener, so
   * this is the only reference left to reach the view.
   */
  private View viewAdd;

  private View viewStaff;

  /**
   * target is final so the anonymous listeners can capture it, and both listeners call the same
   * target.onclick, which can tell the views apart only by the view passed in.
   */
  public FollowFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.rv_swipe_base, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.srl_base, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.pageName = finder.findRequiredViewAsType(source, R.id.tv_follow_count, "field 'pageName'", TextView.class);
    // findRequiredView followed by castView does the typed lookup in two steps and keeps the raw
    // View for attaching the listener.
    view = finder.findRequiredView(source, R.id.tv_follow_add, "field 'btnAdd' and method 'onclick'");
    target.btnAdd = finder.castView(view, R.id.tv_follow_add, "field 'btnAdd'", TextView.class);
    viewAdd = view;
    // DebouncingOnClickListener collapses a rapid burst of clicks into a single doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_follow_staff, "field 'staffLayout' and method 'onclick'");
    target.staffLayout = finder.castView(view, R.id.ll_follow_staff, "field 'staffLayout'", LinearLayout.class);
    viewStaff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.refreshLayout = null;
    target.pageName = null;
    target.btnAdd = null;
    target.staffLayout = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment.
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewStaff.setOnClickListener(null);
    viewStaff = null;

    this.target = null;
  }
}
