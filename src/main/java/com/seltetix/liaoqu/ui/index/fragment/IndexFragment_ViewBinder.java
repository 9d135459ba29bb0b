/*
 * Lets ButterKnife bind an IndexFragment: bind passes target, finder and source to a new
 * IndexFragment_ViewBinding, the returned Unbinder.
 */
package com.seltetix.liaoqu.ui.index.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IndexFragment_ViewBinder implements ViewBinder<IndexFragment> {
  @Override
  public Unbinder bind(Finder finder, IndexFragment target, Object source) {
    return new IndexFragment_ViewBinding<>(target, finder, source);
  }
}
