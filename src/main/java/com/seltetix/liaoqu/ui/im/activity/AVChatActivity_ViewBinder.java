/*
 * Supplies ButterKnife with an AVChatActivity_ViewBinding for an AVChatActivity; that binding
 * object performs all the view lookups and the click wiring.
 */
package com.seltetix.liaoqu.ui.im.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AVChatActivity_ViewBinder implements ViewBinder<AVChatActivity> {
  @Override
  public Unbinder bind(final Finder finder, final AVChatActivity target, Object source) {
    return new AVChatActivity_ViewBinding<>(target, finder, source);
  }
}
