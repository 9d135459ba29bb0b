/*
 * Lets ButterKnife bind BackgroundActivity's views: bind creates a BackgroundActivity_ViewBinding
 * for the target, finder and source and returns it as the Unbinder.
 */
package com.seltetix.liaoqu.ui.personal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BackgroundActivity_ViewBinder implements ViewBinder<BackgroundActivity> {
  @Override
  public Unbinder bind(Finder finder, BackgroundActivity target, Object source) {
    return new BackgroundActivity_ViewBinding<>(target, finder, source);
  }
}
