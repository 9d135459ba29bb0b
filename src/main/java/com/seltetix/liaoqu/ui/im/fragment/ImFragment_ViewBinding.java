/*
 * Assigns ImFragment's six annotated view fields by looking up their ids in the source, and sets
 * them back to null on unbind.
 */
package com.seltetix.liaoqu.ui.im.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seltetix.liaoqu.R;

public class ImFragment_ViewBinding<T extends ImFragment> implements Unbinder {
  protected T target;

  public ImFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has the wrong type; the quoted
    // field name appears in that failure.
    target.notice = finder.findRequiredViewAsType(source, R.id.ll_official_notice, "field 'notice'", LinearLayout.class);
    target.noticeTime = finder.findRequiredViewAsType(source, R.id.tv_im_last_notice_time, "field 'noticeTime'", TextView.class);
    target.noticeTitle = finder.findRequiredViewAsType(source, R.id.tv_im_last_notice, "field 'noticeTitle'", TextView.class);
    target.noticeCount = finder.findRequiredViewAsType(source, R.id.tv_notice_count, "field 'noticeCount'", TextView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.srl_base, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.rv_swipe_base, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.notice = null;
    target.noticeTime = null;
    target.noticeTitle = null;
    target.noticeCount = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    this.target = null;
  }
}
