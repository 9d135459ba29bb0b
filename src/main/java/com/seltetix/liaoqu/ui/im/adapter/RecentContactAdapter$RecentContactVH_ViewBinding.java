/*
 * Looks up each view of a recent-contact row by resource id and stores it in the matching holder
 * field. unbind later sets those fields back to null and forgets the holder, so the row's views
 * are no longer reachable through it.
 */
package com.seltetix.liaoqu.ui.im.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.wedgit.CornerImageView;

public class RecentContactAdapter$RecentContactVH_ViewBinding<T extends RecentContactAdapter.RecentContactVH> implements Unbinder {
  protected T target;

  public RecentContactAdapter$RecentContactVH_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class makes
    // findRequiredViewAsType fail, and the quoted field name goes into that error message.
    target.content = finder.findRequiredViewAsType(source, R.id.ll_follow_content, "field 'content'", LinearLayout.class);
    target.avatar = finder.findRequiredViewAsType(source, R.id.iv_recent_avatar, "field 'avatar'", CornerImageView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.tv_recent_name, "field 'name'", TextView.class);
    target.unread = finder.findRequiredViewAsType(source, R.id.tv_recent_unread, "field 'unread'", TextView.class);
    target.message = finder.findRequiredViewAsType(source, R.id.tv_recent_message, "field 'message'", TextView.class);
    target.time = finder.findRequiredViewAsType(source, R.id.tv_recent_time, "field 'time'", TextView.class);
    target.remove = finder.findRequiredViewAsType(source, R.id.tv_recent_remove_button, "field 'remove'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.content = null;
    target.avatar = null;
    target.name = null;
    target.unread = null;
    target.message = null;
    target.time = null;
    target.remove = null;

    this.target = null;
  }
}
