/*
 * Gives ButterKnife's bind step a new binding for a blacklist row holder, which fills the holder's
 * view fields and serves as the Unbinder that clears them.
 */
package com.seltetix.liaoqu.ui.relation.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BlacklistAdapter$BlacklistVH_ViewBinder implements ViewBinder<BlacklistAdapter.BlacklistVH> {
  @Override public Unbinder bind(Finder finder, BlacklistAdapter.BlacklistVH target, Object source) {
    return new BlacklistAdapter$BlacklistVH_ViewBinding<>(target, finder, source);
  }
}
