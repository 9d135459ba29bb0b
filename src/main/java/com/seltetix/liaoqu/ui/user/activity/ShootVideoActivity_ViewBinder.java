/*
 * Builds the shooting screen's view binding; the returned Unbinder later releases its fields and
 * listener.
 */
package com.seltetix.liaoqu.ui.user.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShootVideoActivity_ViewBinder implements ViewBinder<ShootVideoActivity> {
  @Override
  public Unbinder bind(Finder finder, ShootVideoActivity target, Object source) {
    return new ShootVideoActivity_ViewBinding<>(target, finder, source);
  }
}
