/*
 * Implements ButterKnife's ViewBinder for FansAdapter.FansVH, returning as its Unbinder a new
 * FansAdapter$FansVH_ViewBinding built from the holder, finder and source.
 */
package com.seltetix.liaoqu.ui.relation.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FansAdapter$FansVH_ViewBinder implements ViewBinder<FansAdapter.FansVH> {
  @Override
  public Unbinder bind(Finder finder, final FansAdapter.FansVH target, Object source) {
    return new FansAdapter$FansVH_ViewBinding<>(target, finder, source);
  }
}
