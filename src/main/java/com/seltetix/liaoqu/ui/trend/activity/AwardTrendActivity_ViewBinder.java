package com.seltetix.liaoqu.ui.trend.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife view binder for AwardTrendActivity: bind returns a new AwardTrendActivityBinder
 * built from the target, finder and source as the Unbinder.
 */
public final class AwardTrendActivity_ViewBinder implements ViewBinder<AwardTrendActivity> {
  @Override
  public Unbinder bind(Finder finder, AwardTrendActivity target, Object source) {
    return new AwardTrendActivityBinder<>(target, finder, source);
  }
}
