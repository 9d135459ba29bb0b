/*
 * Lets ButterKnife bind an ActiveFragment: bind hands target, finder and source to a new
 * ActiveFragment_ViewBinding, returned as the Unbinder.
 */
package com.seltetix.liaoqu.ui.index.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActiveFragment_ViewBinder implements ViewBinder<ActiveFragment> {
  @Override
  public Unbinder bind(Finder finder, ActiveFragment target, Object source) {
    return new ActiveFragment_ViewBinding<>(target, finder, source);
  }
}
