/*
 * Creates a LoginActivity_ViewBinding, which wires LoginActivity's views and clicks from the given
 * source through the Finder.
 */
package com.seltetix.liaoqu.ui.user.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginActivity_ViewBinder implements ViewBinder<LoginActivity> {
  @Override
  public Unbinder bind(Finder finder, LoginActivity target, Object source) {
    return new LoginActivity_ViewBinding<>(target, finder, source);
  }
}
