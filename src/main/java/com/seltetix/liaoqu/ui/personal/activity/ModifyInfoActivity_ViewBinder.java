/*
 * Supplies the ButterKnife ViewBinder for ModifyInfoActivity, whose bind returns a new
 * ModifyInfoActivity_ViewBinding for the target as the Unbinder that later clears those bindings.
 */
package com.seltetix.liaoqu.ui.personal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModifyInfoActivity_ViewBinder implements ViewBinder<com.seltetix.liaoqu.ui.personal.activity.ModifyInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, com.seltetix.liaoqu.ui.personal.activity.ModifyInfoActivity target,
      Object source) {
    return new ModifyInfoActivity_ViewBinding<>(target, finder, source);
  }
}
