/*
 * Binds a NewlyFragment's annotated views by returning a NewlyFragment_ViewBinding made from the
 * target, finder and source.
 */
package com.seltetix.liaoqu.ui.index.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewlyFragment_ViewBinder implements ViewBinder<NewlyFragment> {
    public NewlyFragment_ViewBinder() {
    }

    public Unbinder bind(Finder finder, final NewlyFragment target, Object source) {
        return new NewlyFragment_ViewBinding(target, finder, source);
    }
}
