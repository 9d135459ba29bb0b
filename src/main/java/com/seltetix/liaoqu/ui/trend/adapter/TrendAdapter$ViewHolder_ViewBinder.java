/*
 * Supplies ButterKnife's ViewBinder for TrendAdapter.ViewHolder; bind builds a
 * TrendAdapter$ViewHolder_ViewBinding from target, finder and source, returned as the Unbinder.
 */
package com.seltetix.liaoqu.ui.trend.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TrendAdapter$ViewHolder_ViewBinder
  implements ViewBinder<TrendAdapter.ViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, TrendAdapter.ViewHolder target, Object source)
  {
    return new TrendAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
