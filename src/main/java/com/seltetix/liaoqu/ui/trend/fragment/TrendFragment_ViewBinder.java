/*
 * Butter Knife binder for TrendFragment that passes the target, finder and source to a new
 * TrendFragmentUnbinder and returns it.
 */
package com.seltetix.liaoqu.ui.trend.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TrendFragment_ViewBinder implements ViewBinder<TrendFragment> {
    @Override
    public Unbinder bind(Finder finder, TrendFragment target, Object source) {
        return new TrendFragmentUnbinder<>(target, finder, source);
    }
}
