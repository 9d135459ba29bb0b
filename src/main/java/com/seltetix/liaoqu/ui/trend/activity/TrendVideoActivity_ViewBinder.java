/*
 * Gives ButterKnife the binding for TrendVideoActivity by building a
 * TrendVideoActivity_ViewBinding from the given target, finder and source.
 */
package com.seltetix.liaoqu.ui.trend.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TrendVideoActivity_ViewBinder implements ViewBinder<TrendVideoActivity> {
  @Override
  public Unbinder bind(Finder finder, TrendVideoActivity target, Object source) {
    return new TrendVideoActivity_ViewBinding<>(target, finder, source);
  }
}
