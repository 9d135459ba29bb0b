/*
 * Fills a RechargeVH's count and money TextViews from the item view by resource id and clears them
 * in unbind, which throws IllegalStateException on a second call.
 */
package com.seltetix.liaoqu.ui.funds.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seltetix.liaoqu.R;

public class RechargeAdapter$RechargeVH_ViewBinding<T extends RechargeAdapter.RechargeVH> implements Unbinder {
    protected T target;

    public RechargeAdapter$RechargeVH_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Both lookups throw if the id is missing from source or is not a TextView, so
        // item_recharge must contain both.
        target.count = finder.findRequiredViewAsType(source, R.id.tv_recharge_count, "field 'count'", TextView.class);
        target.money = finder.findRequiredViewAsType(source, R.id.tv_recharge_money, "field 'money'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.count = null;
        target.money = null;

        this.target = null;
    }
}
