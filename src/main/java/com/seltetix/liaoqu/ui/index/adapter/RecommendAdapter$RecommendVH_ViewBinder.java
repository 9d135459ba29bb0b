/*
 * Lets ButterKnife bind a RecommendVH: bind passes target, finder and source to a new
 * RecommendAdapter$RecommendVH_ViewBinding, returned as the Unbinder.
 */
package com.seltetix.liaoqu.ui.index.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecommendAdapter$RecommendVH_ViewBinder implements ViewBinder<RecommendAdapter.RecommendVH> {
  @Override
  public Unbinder bind(Finder finder, RecommendAdapter.RecommendVH target, Object source) {
    return new RecommendAdapter$RecommendVH_ViewBinding<>(target, finder, source);
  }
}
