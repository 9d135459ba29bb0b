/*
 * Lets ButterKnife bind an AboutUsActivity by wrapping target and source in an
 * AboutUsActivity_ViewBinding returned as the Unbinder.
 */
package com.seltetix.liaoqu.ui.system.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutUsActivity_ViewBinder implements ViewBinder<AboutUsActivity> {
  @Override
  public Unbinder bind(Finder finder, AboutUsActivity target, Object source) {
    return new AboutUsActivity_ViewBinding<>(target, finder, source);
  }
}
