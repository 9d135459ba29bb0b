/*
 * Implements ButterKnife's ViewBinder for ShareRankAdapter.ViewHolder, returning as the Unbinder a
 * new ShareRankAdapter$ViewHolder_ViewBinding made from the holder, finder and source.
 */
package com.seltetix.liaoqu.ui.system.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShareRankAdapter$ViewHolder_ViewBinder implements ViewBinder<ShareRankAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, final ShareRankAdapter.ViewHolder target, Object source) {
    return new ShareRankAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
