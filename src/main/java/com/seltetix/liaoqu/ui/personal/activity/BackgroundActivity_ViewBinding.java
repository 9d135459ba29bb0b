/*
 * Binds three views of BackgroundActivity onto its fields when constructed and clears them in
 * unbind, which may run only once per binding.
 */
package com.seltetix.liaoqu.ui.personal.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seltetix.liaoqu.R;

/**
 * Fills the toolbar, its title and the grid; sets no listeners.
 */
public class BackgroundActivity_ViewBinding<T extends BackgroundActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses a null here to detect a second call.
     */
    protected T target;

    public BackgroundActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing under source or the view has
        // another type, and its message names the quoted field.
        target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvBackgrounds = finder.findRequiredViewAsType(source, R.id.rv_backgrounds, "field 'rvBackgrounds'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.toolbar = null;
        target.tvTitle = null;
        target.rvBackgrounds = null;

        this.target = null;
    }
}
