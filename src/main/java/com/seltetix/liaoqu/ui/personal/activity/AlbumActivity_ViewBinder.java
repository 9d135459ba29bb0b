/*
 * Supplies the ButterKnife ViewBinder for AlbumActivity: bind creates an AlbumActivity_ViewBinding
 * that does the lookups and click wiring, and returns it as the Unbinder for teardown.
 */
package com.seltetix.liaoqu.ui.personal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AlbumActivity_ViewBinder implements ViewBinder<com.seltetix.liaoqu.ui.personal.activity.AlbumActivity> {
  @Override
  public Unbinder bind(Finder finder, com.seltetix.liaoqu.ui.personal.activity.AlbumActivity target,
      Object source) {
    return new AlbumActivity_ViewBinding<>(target, finder, source);
  }
}
