/*
 * Binds a CharmFragment's views by returning a CharmFragment_ViewBinding built from the target,
 * finder and source.
 */
package com.seltetix.liaoqu.ui.ranking.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CharmFragment_ViewBinder implements ViewBinder<CharmFragment> {
  @Override
  public Unbinder bind(Finder finder, CharmFragment target, Object source) {
    return new CharmFragment_ViewBinding<>(target, finder, source);
  }
}
