/*
 * Returns a new TransferActivity_ViewBinding, whose constructor performs all view lookups and
 * click wiring; the returned Unbinder releases them.
 */
package com.seltetix.liaoqu.ui.personal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TransferActivity_ViewBinder implements ViewBinder<TransferActivity> {
  @Override
  public Unbinder bind(Finder finder, TransferActivity target, Object source) {
    return new TransferActivity_ViewBinding<>(target, finder, source);
  }
}
