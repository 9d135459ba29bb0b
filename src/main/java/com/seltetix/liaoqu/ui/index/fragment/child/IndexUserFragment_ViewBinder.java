/*
 * Creates a UserFragmentUnbinder from the target, finder and source, and returns it as the
 * Unbinder that ButterKnife keeps for IndexUserFragment.
 */
package com.seltetix.liaoqu.ui.index.fragment.child;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IndexUserFragment_ViewBinder implements ViewBinder<IndexUserFragment> {
  @Override
  public Unbinder bind(Finder finder, IndexUserFragment target, Object source) {
    return new UserFragmentUnbinder<>(target, finder, source);
  }
}
