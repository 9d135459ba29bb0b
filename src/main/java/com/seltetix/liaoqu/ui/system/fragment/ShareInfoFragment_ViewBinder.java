/*
 * Gives the fragment, finder and source to a new ShareInfoFragment_ViewBinding and returns it as
 * the Unbinder that releases the bindings.
 */
package com.seltetix.liaoqu.ui.system.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShareInfoFragment_ViewBinder implements ViewBinder<ShareInfoFragment> {
  @Override
  public Unbinder bind(Finder finder, ShareInfoFragment target, Object source) {
    return new ShareInfoFragment_ViewBinding<>(target, finder, source);
  }
}
