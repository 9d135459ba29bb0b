/*
 * Butter Knife view binder for AllTrendActivity: bind returns a new AllTrendActivityBinder built
 * from the target, finder and source as the Unbinder.
 */
package com.seltetix.liaoqu.ui.trend.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllTrendActivity_ViewBinder implements ViewBinder<AllTrendActivity> {
  @Override
  public Unbinder bind(Finder finder, AllTrendActivity target, Object source) {
    return new AllTrendActivityBinder<>(target, finder, source);
  }
}
