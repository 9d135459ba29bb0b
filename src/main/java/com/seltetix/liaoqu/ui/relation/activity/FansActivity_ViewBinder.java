/*
 * Implements ButterKnife's ViewBinder for FansActivity by returning, as the Unbinder, a new
 * FansActivity_ViewBinding built from the target, finder and source.
 */
package com.seltetix.liaoqu.ui.relation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FansActivity_ViewBinder implements ViewBinder<FansActivity> {
  @Override
  public Unbinder bind(Finder finder, final FansActivity target, Object source) {
    return new FansActivity_ViewBinding<>(target, finder, source);
  }
}
