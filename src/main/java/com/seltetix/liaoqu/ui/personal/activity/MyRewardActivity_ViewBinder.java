/*
 * Returns a new MyRewardActivity_ViewBinding, whose constructor does all the view lookup and
 * listener wiring; the returned Unbinder undoes that work.
 */
package com.seltetix.liaoqu.ui.personal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyRewardActivity_ViewBinder implements ViewBinder<MyRewardActivity> {
  @Override
  public Unbinder bind(Finder finder, MyRewardActivity target, Object source) {
    return new MyRewardActivity_ViewBinding<>(target, finder, source);
  }
}
