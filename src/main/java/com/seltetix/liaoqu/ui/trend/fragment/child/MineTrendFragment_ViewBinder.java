/*
 * Butter Knife binder for MineTrendFragment: bind returns a MineTrendFragment_ViewBinding built
 * from the target, Finder and source.
 */
package com.seltetix.liaoqu.ui.trend.fragment.child;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineTrendFragment_ViewBinder implements ViewBinder<MineTrendFragment> {
  @Override
  public Unbinder bind(Finder finder, MineTrendFragment target, Object source) {
    return new MineTrendFragment_ViewBinding<>(target, finder, source);
  }
}
