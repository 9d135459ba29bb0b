/*
 * Lets ButterKnife bind a FilterLabelAdapter.ViewHolder: bind passes the target, finder and source
 * to a new binding object and returns it as the Unbinder.
 */
package com.seltetix.liaoqu.ui.index.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FilterLabelAdapter$ViewHolder_ViewBinder
  implements ViewBinder<FilterLabelAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, FilterLabelAdapter.ViewHolder target, Object source) {
    return new FilterLabelAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
