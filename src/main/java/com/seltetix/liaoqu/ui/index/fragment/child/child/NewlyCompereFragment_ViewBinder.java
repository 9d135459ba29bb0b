/*
 * Butter Knife binder that builds a NewlyCompereFragment_ViewBinding for the fragment and returns
 * it as the Unbinder that releases those views.
 */
package com.seltetix.liaoqu.ui.index.fragment.child.child;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewlyCompereFragment_ViewBinder implements ViewBinder<NewlyCompereFragment> {
  @Override
  public Unbinder bind(Finder finder, NewlyCompereFragment target, Object source) {
    return new NewlyCompereFragment_ViewBinding<>(target, finder, source);
  }
}
