/*
 * Gives ButterKnife the binding for PublishTrendActivity by building a
 * PublishTrendActivity_ViewBinding from the given target, finder and source.
 */
package com.seltetix.liaoqu.ui.trend.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PublishTrendActivity_ViewBinder implements ViewBinder<PublishTrendActivity> {
  @Override
  public Unbinder bind(Finder finder, PublishTrendActivity target, Object source) {
    return new PublishTrendActivity_ViewBinding<>(target, finder, source);
  }
}
