/*
 * Lets ButterKnife bind a RechargeTypeAdapter.ViewHolder: bind delegates to createBinding, which
 * returns a new ViewHolder_ViewBinding built from the target, finder and source as the Unbinder.
 */
package com.seltetix.liaoqu.ui.funds.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RechargeTypeAdapter$ViewHolder_ViewBinder implements ViewBinder<RechargeTypeAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, RechargeTypeAdapter.ViewHolder target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(final Finder finder, final RechargeTypeAdapter.ViewHolder target,
      Object source) {
    return new RechargeTypeAdapter$ViewHolder_ViewBinding<RechargeTypeAdapter.ViewHolder>(target, finder,
        source);
  }
}
