/*
 * Gives the fragment, finder and source to a new ShareRankFragment_ViewBinding and returns it as
 * the Unbinder that releases the bindings.
 */
package com.seltetix.liaoqu.ui.system.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShareRankFragment_ViewBinder implements ViewBinder<ShareRankFragment> {
  @Override
  public Unbinder bind(Finder finder, ShareRankFragment target, Object source) {
    return new ShareRankFragment_ViewBinding<>(target, finder, source);
  }
}
