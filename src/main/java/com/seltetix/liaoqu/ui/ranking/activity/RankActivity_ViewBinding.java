/*
 * Connects RankActivity's back arrow and tab group to its fields and disconnects them in unbind.
 */
package com.seltetix.liaoqu.ui.ranking.activity;

import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seltetix.liaoqu.R;

/**
 * Fills the back arrow and the tab group; sets no listeners.
 */
public class RankActivity_ViewBinding<T extends RankActivity> implements Unbinder {
    protected T target;

    public RankActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Only the views are assigned here, so any click or checked-change handling has to be
        // attached by the activity itself.
        target.back = finder.findRequiredViewAsType(source, R.id.iv_rank_back, "field 'back'", ImageView.class);
        target.radioGroup = finder.findRequiredViewAsType(source, R.id.rg_rank, "field 'radioGroup'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            // A repeated unbind throws rather than silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.back = null;
        target.radioGroup = null;

        this.target = null;
    }
}
