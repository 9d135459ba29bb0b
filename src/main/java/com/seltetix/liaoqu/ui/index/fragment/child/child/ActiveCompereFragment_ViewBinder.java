/*
 * Creates an ActiveFragmentUnbinder from the target, finder and source, and returns it as the
 * Unbinder that ButterKnife keeps for ActiveCompereFragment.
 */
package com.seltetix.liaoqu.ui.index.fragment.child.child;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActiveCompereFragment_ViewBinder implements ViewBinder<ActiveCompereFragment> {
  @Override
  public Unbinder bind(Finder finder, ActiveCompereFragment target, Object source) {
    return new ActiveFragmentUnbinder<>(target, finder, source);
  }
}
