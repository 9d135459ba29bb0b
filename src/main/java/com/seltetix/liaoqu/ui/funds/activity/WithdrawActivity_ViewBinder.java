/*
 * Hands WithdrawActivity's view binding to WithdrawActivity_ViewBinding and returns it as the
 * Unbinder for later release.
 */
package com.seltetix.liaoqu.ui.funds.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithdrawActivity_ViewBinder implements ViewBinder<WithdrawActivity> {
  @Override
  public Unbinder bind(Finder finder, WithdrawActivity target, Object source) {
    return new WithdrawActivity_ViewBinding<>(target, finder, source);
  }
}
