/*
 * Gives ButterKnife a ViewBinder for PublishTrendAdapter.ViewHolder: bind wraps the target, finder
 * and source in a new ViewBinding, returned as the Unbinder.
 */
package com.seltetix.liaoqu.ui.trend.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PublishTrendAdapter$ViewHolder_ViewBinder
  implements ViewBinder<PublishTrendAdapter.ViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, PublishTrendAdapter.ViewHolder target, Object source)
  {
    return new PublishTrendAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
