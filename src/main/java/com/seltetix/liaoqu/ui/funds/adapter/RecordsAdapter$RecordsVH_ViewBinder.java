/*
 * Lets ButterKnife bind a RecordsAdapter.RecordsVH by returning a new RecordsVH_ViewBinding that
 * does the lookups and can be unbound.
 */
package com.seltetix.liaoqu.ui.funds.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecordsAdapter$RecordsVH_ViewBinder implements ViewBinder<RecordsAdapter.RecordsVH> {
    @Override
    public Unbinder bind(Finder finder, RecordsAdapter.RecordsVH target, Object source) {
        return new RecordsAdapter$RecordsVH_ViewBinding<>(target, finder, source);
    }
}
