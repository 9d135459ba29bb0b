/*
 * Looks up the title, content and time views of a system-notice row by id and stores them in the
 * holder; unbind nulls those fields and forgets the holder.
 */
package com.seltetix.liaoqu.ui.im.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seltetix.liaoqu.R;

public class SystemNoticeAdapter$SystemNoticeVH_ViewBinding<T extends SystemNoticeAdapter.SystemNoticeVH> implements Unbinder {
  protected T target;

  public SystemNoticeAdapter$SystemNoticeVH_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A lookup fails with the quoted field name if its id is missing or the view is not a
    // TextView.
    target.title = finder.findRequiredViewAsType(source, R.id.tv_sys_notice_title, "field 'title'", TextView.class);
    target.content = finder.findRequiredViewAsType(source, R.id.tv_sys_notice_content, "field 'content'", TextView.class);
    target.time = finder.findRequiredViewAsType(source, R.id.tv_sys_notice_time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The null check makes a repeated unbind throw instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.content = null;
    target.time = null;

    this.target = null;
  }
}
