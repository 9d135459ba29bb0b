/*
 * Lets ButterKnife bind a NewlyUserFragment by creating a NewlyUserFragment_ViewBinding from the
 * target, finder and source it is given.
 */
package com.seltetix.liaoqu.ui.index.fragment.child.child;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewlyUserFragment_ViewBinder implements ViewBinder<NewlyUserFragment> {
    @Override
    public Unbinder bind(Finder finder, NewlyUserFragment target, Object source) {
        return new NewlyUserFragment_ViewBinding<>(target, finder, source);
    }
}
