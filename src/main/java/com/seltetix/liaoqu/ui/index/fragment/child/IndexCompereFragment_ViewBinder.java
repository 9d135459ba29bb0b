/*
 * Creates a CompereFragmentUnbinder from the target, finder and source, and returns it as the
 * Unbinder that ButterKnife keeps for IndexCompereFragment.
 */
package com.seltetix.liaoqu.ui.index.fragment.child;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IndexCompereFragment_ViewBinder implements ViewBinder<IndexCompereFragment> {
  @Override
  public Unbinder bind(Finder finder, IndexCompereFragment target, Object source) {
    return new CompereFragmentUnbinder<>(target, finder, source);
  }
}
