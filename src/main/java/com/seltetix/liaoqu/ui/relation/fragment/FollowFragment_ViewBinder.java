/*
 * Lets ButterKnife bind a FollowFragment by wrapping target and source in a
 * FollowFragment_ViewBinding, which is returned as the Unbinder.
 */
package com.seltetix.liaoqu.ui.relation.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FollowFragment_ViewBinder implements ViewBinder<FollowFragment> {
  @Override
  public Unbinder bind(Finder finder, FollowFragment target, Object source) {
    return new FollowFragment_ViewBinding<>(target, finder, source);
  }
}
