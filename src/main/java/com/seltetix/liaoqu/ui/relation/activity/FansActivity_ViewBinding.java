/*
 * Binds FansActivity's back arrow, list and refresh layout onto its fields and nulls them in
 * unbind.
 */
package com.seltetix.liaoqu.ui.relation.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seltetix.liaoqu.R;

/**
 * Fills the back arrow, the list and its refresh layout; sets no listeners.
 */
public class FansActivity_ViewBinding<T extends FansActivity> implements Unbinder {
    protected T target;

    public FansActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.back = finder.findRequiredViewAsType(source, R.id.iv_fans_back, "field 'back'", ImageView.class);
        // The shared rv_swipe_base id lands in fansRecyclerView, so the field name and the id
        // differ, and the quoted description must follow the field if it is renamed.
        target.fansRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_swipe_base, "field 'fansRecyclerView'", RecyclerView.class);
        target.refreshLayout = finder.findRequiredViewAsType(source, R.id.srl_base, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            // A second unbind throws because the first one cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.back = null;
        target.fansRecyclerView = null;
        target.refreshLayout = null;

        this.target = null;
    }
}
