/*
 * ButterKnife factory for ImFragment that creates an ImFragment_ViewBinding over the given source.
 */
package com.seltetix.liaoqu.ui.im.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ImFragment_ViewBinder implements ViewBinder<ImFragment> {
  @Override
  public Unbinder bind(Finder finder, ImFragment target, Object source) {
    return new ImFragment_ViewBinding<>(target, finder, source);
  }
}
