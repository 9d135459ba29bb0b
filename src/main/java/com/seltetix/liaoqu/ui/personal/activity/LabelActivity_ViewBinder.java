/*
 * Lets ButterKnife bind LabelActivity's views by returning a new LabelActivity_ViewBinding for the
 * target, finder and source as its Unbinder.
 */
package com.seltetix.liaoqu.ui.personal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LabelActivity_ViewBinder implements ViewBinder<LabelActivity> {
  @Override
  public Unbinder bind(Finder finder, LabelActivity target, Object source) {
    return new LabelActivity_ViewBinding<>(target, finder, source);
  }
}
