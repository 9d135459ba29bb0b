/*
 * Lets ButterKnife bind a TestActivity: bind passes straight to createBinding, which returns a new
 * TestActivity_ViewBinding built from the target, finder and source.
 */
package com.seltetix.liaoqu;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TestActivity_ViewBinder implements ViewBinder<TestActivity> {
  @Override
  public Unbinder bind(Finder finder, TestActivity target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(final Finder finder, final TestActivity target, Object source) {
    return new TestActivity_ViewBinding<TestActivity>(target, finder, source);
  }
}
