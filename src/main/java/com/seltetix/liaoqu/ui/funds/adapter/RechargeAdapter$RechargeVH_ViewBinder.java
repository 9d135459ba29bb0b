/*
 * Lets ButterKnife bind a RechargeAdapter.RechargeVH by returning a new RechargeVH_ViewBinding,
 * which does the view lookups and can later be unbound.
 */
package com.seltetix.liaoqu.ui.funds.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RechargeAdapter$RechargeVH_ViewBinder implements ViewBinder<RechargeAdapter.RechargeVH> {
    @Override
    public Unbinder bind(Finder finder, RechargeAdapter.RechargeVH target, Object source) {
        return new RechargeAdapter$RechargeVH_ViewBinding<>(target, finder, source);
    }
}
