/*
 * Gives ButterKnife's bind step a new binding for a follow row holder, which fills its view fields
 * and serves as the Unbinder that clears them.
 */
package com.seltetix.liaoqu.ui.relation.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FollowAdapter$FollowVH_ViewBinder implements ViewBinder<FollowAdapter.FollowVH> {
  @Override public Unbinder bind(Finder finder, FollowAdapter.FollowVH target, Object source) {
    return new FollowAdapter$FollowVH_ViewBinding<>(target, finder, source);
  }
}
