/*
 * Butter Knife binder for FollowTrendFragment that passes the target, finder and source to a new
 * FollowTrendFragmentUnbinder and returns it.
 */
package com.seltetix.liaoqu.ui.trend.fragment.child;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FollowTrendFragment_ViewBinder implements ViewBinder<FollowTrendFragment> {
    @Override
    public Unbinder bind(Finder finder, FollowTrendFragment target, Object source) {
        return new FollowTrendFragmentUnbinder<>(target, finder, source);
    }
}
