/*
 * Gives ButterKnife a RechargeActivity_ViewBinding for the activity and view source, which binds
 * the views when constructed and is returned as the Unbinder.
 */
package com.seltetix.liaoqu.ui.funds.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RechargeActivity_ViewBinder implements ViewBinder<RechargeActivity> {
  @Override
  public Unbinder bind(Finder finder, RechargeActivity target, Object source) {
    return new RechargeActivity_ViewBinding<>(target, finder, source);
  }
}
