/*
 * Lets ButterKnife bind a NymphFragment by creating a NymphFragment_ViewBinding from the target,
 * finder and source it is given.
 */
package com.seltetix.liaoqu.ui.index.fragment.child.child;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NymphFragment_ViewBinder implements ViewBinder<NymphFragment> {
    @Override
    public Unbinder bind(Finder finder, NymphFragment target, Object source) {
        return new NymphFragment_ViewBinding<>(target, finder, source);
    }
}
