/*
 * Butter Knife binder that builds an AllUserFragment_ViewBinding for the fragment and returns it
 * as the Unbinder that releases those views.
 */
package com.seltetix.liaoqu.ui.index.fragment.child.child;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllUserFragment_ViewBinder implements ViewBinder<AllUserFragment> {
  @Override
  public Unbinder bind(Finder finder, AllUserFragment target, Object source) {
    return new AllUserFragment_ViewBinding<>(target, finder, source);
  }
}
