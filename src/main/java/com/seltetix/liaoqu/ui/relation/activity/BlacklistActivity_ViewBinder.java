/*
 * Gives ButterKnife's bind step a new BlacklistActivity_ViewBinding for the activity, which looks
 * up its views and serves as the Unbinder that clears them.
 */
package com.seltetix.liaoqu.ui.relation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BlacklistActivity_ViewBinder implements ViewBinder<BlacklistActivity> {
  @Override public Unbinder bind(Finder finder, BlacklistActivity target, Object source) {
    return new BlacklistActivity_ViewBinding<>(target, finder, source);
  }
}
