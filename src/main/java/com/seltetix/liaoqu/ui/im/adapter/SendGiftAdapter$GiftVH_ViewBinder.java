/*
 * Supplies the binder for gift tiles: bind hands the holder and root view to a
 * SendGiftAdapter$GiftVH_ViewBinding, which fills the fields and is returned as the Unbinder.
 */
package com.seltetix.liaoqu.ui.im.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SendGiftAdapter$GiftVH_ViewBinder implements ViewBinder<SendGiftAdapter.GiftVH> {
  @Override
  public Unbinder bind(Finder finder, SendGiftAdapter.GiftVH target, Object source) {
    return new SendGiftAdapter$GiftVH_ViewBinding<>(target, finder, source);
  }
}
