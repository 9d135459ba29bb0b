/*
 * Butter Knife binder that builds an ActiveUserFragment_ViewBinding for the fragment and returns
 * it as the Unbinder that releases those views.
 */
package com.seltetix.liaoqu.ui.index.fragment.child.child;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActiveUserFragment_ViewBinder implements ViewBinder<ActiveUserFragment> {
  @Override
  public Unbinder bind(Finder finder, ActiveUserFragment target, Object source) {
    return new ActiveUserFragment_ViewBinding<>(target, finder, source);
  }
}
