/*
 * Butter Knife binder that creates UserDetailActivity_ViewBinding for the activity, which binds
 * the activity's annotated views and click handlers.
 */
package com.seltetix.liaoqu.ui.user.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("ALL")
public final class UserDetailActivity_ViewBinder implements ViewBinder<UserDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, UserDetailActivity target, Object source) {
    return new UserDetailActivity_ViewBinding<>(target, finder, source);
  }
}
