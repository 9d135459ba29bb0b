/*
 * Gives ButterKnife a RecordInfoActivity_ViewBinding for the activity and view source, which binds
 * the views when constructed and is returned as the Unbinder.
 */
package com.seltetix.liaoqu.ui.funds.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecordInfoActivity_ViewBinder implements ViewBinder<RecordInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, RecordInfoActivity target, Object source) {
    return new RecordInfoActivity_ViewBinding<>(target, finder, source);
  }
}
