/*
 * Lets ButterKnife bind an ActiveCompereAdapter.ViewHolder: bind passes the target, finder and
 * source to a new binding object and returns it as the Unbinder.
 */
package com.seltetix.liaoqu.ui.index.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActiveCompereAdapter$ViewHolder_ViewBinder
  implements ViewBinder<ActiveCompereAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ActiveCompereAdapter.ViewHolder target, Object source) {
    return new ActiveCompereAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
