/*
 * Fills a RecordsVH's name, money and time TextViews from the item view by resource id and clears
 * them in unbind. Calling unbind twice throws IllegalStateException, because target is null after
 * the first call.
 */
package com.seltetix.liaoqu.ui.funds.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seltetix.liaoqu.R;

public class RecordsAdapter$RecordsVH_ViewBinding<T extends RecordsAdapter.RecordsVH> implements Unbinder {
    protected T target;

    public RecordsAdapter$RecordsVH_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup throws if item_money_record lacks the id or the view there is not a
        // TextView.
        target.name = finder.findRequiredViewAsType(source, R.id.tv_records_name, "field 'name'", TextView.class);
        target.money = finder.findRequiredViewAsType(source, R.id.tv_records_money, "field 'money'", TextView.class);
        target.time = finder.findRequiredViewAsType(source, R.id.tv_records_time, "field 'time'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.name = null;
        target.money = null;
        target.time = null;

        this.target = null;
    }
}
