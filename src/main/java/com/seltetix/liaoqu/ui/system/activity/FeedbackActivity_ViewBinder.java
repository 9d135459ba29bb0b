/*
 * Lets ButterKnife bind a FeedbackActivity by wrapping target and source in a
 * FeedbackActivity_ViewBinding that is returned as the Unbinder.
 */
package com.seltetix.liaoqu.ui.system.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeedbackActivity_ViewBinder implements ViewBinder<FeedbackActivity> {
  @Override
  public Unbinder bind(Finder finder, FeedbackActivity target, Object source) {
    return new FeedbackActivity_ViewBinding<>(target, finder, source);
  }
}
