/*
 * Binds a RankActivity's views by returning a RankActivity_ViewBinding built from the target,
 * finder and source.
 */
package com.seltetix.liaoqu.ui.ranking.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RankActivity_ViewBinder implements ViewBinder<RankActivity> {
  @Override
  public Unbinder bind(Finder finder, RankActivity target, Object source) {
    return new RankActivity_ViewBinding<>(target, finder, source);
  }
}
