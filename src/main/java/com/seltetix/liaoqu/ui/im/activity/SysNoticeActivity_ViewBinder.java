/*
 * Supplies ButterKnife with a SysNoticeActivity_ViewBinding for a SysNoticeActivity; that binding
 * object performs all the lookups and the click wiring.
 */
package com.seltetix.liaoqu.ui.im.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SysNoticeActivity_ViewBinder implements ViewBinder<SysNoticeActivity> {
  @Override
  public Unbinder bind(final Finder finder, final SysNoticeActivity target, Object source) {
    return new SysNoticeActivity_ViewBinding<>(target, finder, source);
  }
}
