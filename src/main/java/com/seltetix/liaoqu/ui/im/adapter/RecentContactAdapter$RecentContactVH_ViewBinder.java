/*
 * Supplies the binder for recent-contact row holders: bind passes the holder and its root view to
 * a RecentContactAdapter$RecentContactVH_ViewBinding, whose constructor fills the holder's view
 * fields and which is returned as the Unbinder for later clearing.
 */
package com.seltetix.liaoqu.ui.im.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecentContactAdapter$RecentContactVH_ViewBinder implements ViewBinder<RecentContactAdapter.RecentContactVH> {
  @Override
  public Unbinder bind(Finder finder, RecentContactAdapter.RecentContactVH target, Object source) {
    return new RecentContactAdapter$RecentContactVH_ViewBinding<>(target, finder, source);
  }
}
