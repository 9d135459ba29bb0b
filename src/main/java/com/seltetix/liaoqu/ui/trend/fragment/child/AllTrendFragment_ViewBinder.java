/*
 * Butter Knife binder for AllTrendFragment that passes the target, finder and source to a new
 * AllTrendFragmentUnbinder and returns it.
 */
package com.seltetix.liaoqu.ui.trend.fragment.child;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllTrendFragment_ViewBinder implements ViewBinder<AllTrendFragment> {
    @Override
    public Unbinder bind(Finder finder, AllTrendFragment target, Object source) {
        return new AllTrendFragmentUnbinder<>(target, finder, source);
    }
}
