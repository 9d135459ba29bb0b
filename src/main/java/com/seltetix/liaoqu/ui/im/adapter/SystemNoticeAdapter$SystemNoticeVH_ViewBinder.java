/*
 * Supplies the binder for system-notice rows: bind passes the holder and its root view to a
 * SystemNoticeAdapter$SystemNoticeVH_ViewBinding, which fills the fields and is returned as the
 * Unbinder.
 */
package com.seltetix.liaoqu.ui.im.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SystemNoticeAdapter$SystemNoticeVH_ViewBinder implements ViewBinder<SystemNoticeAdapter.SystemNoticeVH> {
  @Override
  public Unbinder bind(Finder finder, SystemNoticeAdapter.SystemNoticeVH target, Object source) {
    return new SystemNoticeAdapter$SystemNoticeVH_ViewBinding<>(target, finder, source);
  }
}
