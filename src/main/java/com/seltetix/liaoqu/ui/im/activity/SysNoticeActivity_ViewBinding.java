/*
 * Binds SysNoticeActivity's back button, refresh layout and list to their views by resource id,
 * and routes debounced clicks on the back button to the activity's back method. backClickView
 * keeps the clicked view so unbind can detach the listener. unbind nulls the fields and throws if
 * called twice.
 */
package com.seltetix.liaoqu.ui.im.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.seltetix.liaoqu.R;

public class SysNoticeActivity_ViewBinding<T extends SysNoticeActivity> implements Unbinder {
  protected T target;

  private View backClickView;

  public SysNoticeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Fetched as a plain View first so the listener can be attached, then cast for the ImageView
    // field; a missing id or a wrong type throws during construction.
    view = finder.findRequiredView(source, R.id.iv_sys_notice_back, "field 'backView' and method 'back'");
    target.backView = finder.castView(view, R.id.iv_sys_notice_back, "field 'backView'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.srl_base, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.rv_swipe_base, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backView = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    backClickView.setOnClickListener(null);
    backClickView = null;

    this.target = null;
  }
}
