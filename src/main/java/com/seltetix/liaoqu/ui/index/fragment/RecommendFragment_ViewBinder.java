/*
 * Binds a RecommendFragment's annotated views by returning a RecommendFragment_ViewBinding built
 * from the target, finder and source object.
 */
package com.seltetix.liaoqu.ui.index.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecommendFragment_ViewBinder implements ViewBinder<RecommendFragment> {
    public RecommendFragment_ViewBinder() {
    }

    public Unbinder bind(Finder finder, final RecommendFragment target, Object source) {
        return new RecommendFragment_ViewBinding(target, finder, source);
    }
}
