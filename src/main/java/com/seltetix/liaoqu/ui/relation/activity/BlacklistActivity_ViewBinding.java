/*
 * Looks up the activity's five views by id, stores them in its fields and attaches click listeners
 * that call back() and remove(); unbind undoes all of it. findRequiredView and
 * findRequiredViewAsType throw when an id is missing from the layout, so these ids must match
 * activity_blacklist. The two clicked views are kept so unbind can detach their listeners, and
 * target is nulled last, so a second unbind throws IllegalStateException.
 */
package com.seltetix.liaoqu.ui.relation.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.seltetix.liaoqu.R;

public class BlacklistActivity_ViewBinding<T extends BlacklistActivity> implements Unbinder {
  protected T target;

  private View backClickView;

  private View removeClickView;

  public BlacklistActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_blacklist_back, "field 'backView' and method 'back'");
    target.backView = finder.castView(view, R.id.iv_blacklist_back, "field 'backView'", ImageView.class);
    backClickView = view;
    // The debouncing listener ignores a second tap posted before the first is handled, so one
    // double tap runs back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_blacklist_remove, "field 'removeView' and method 'remove'");
    target.removeView = finder.castView(view, R.id.tv_blacklist_remove, "field 'removeView'", TextView.class);
    removeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.remove();
      }
    });
    target.emptyView = finder.findRequiredViewAsType(source, R.id.ll_blacklist_empty, "field 'emptyView'", LinearLayout.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.srl_base, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.blacklistView = finder.findRequiredViewAsType(source, R.id.rv_swipe_base, "field 'blacklistView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backView = null;
    target.removeView = null;
    target.emptyView = null;
    target.refreshLayout = null;
    target.blacklistView = null;

    // Detaching the listeners drops the views' references to the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    removeClickView.setOnClickListener(null);
    removeClickView = null;

    this.target = null;
  }
}
