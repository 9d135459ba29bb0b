/*
 * Binds a NymphFragment's views by returning a NymphFragment_ViewBinding built from the target,
 * finder and source.
 */
package com.seltetix.liaoqu.ui.ranking.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NymphFragment_ViewBinder implements ViewBinder<NymphFragment> {
  @Override
  public Unbinder bind(Finder finder, NymphFragment target, Object source) {
    return new NymphFragment_ViewBinding<>(target, finder, source);
  }
}
