/*
 * Lets ButterKnife bind the views of a LabelsAdapter row holder, returning a
 * LabelsAdapter$ViewHolder_ViewBinding for the target, finder and source as the Unbinder.
 */
package com.seltetix.liaoqu.ui.personal.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LabelsAdapter$ViewHolder_ViewBinder implements ViewBinder<LabelsAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, LabelsAdapter.ViewHolder target, Object source) {
    return new LabelsAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
