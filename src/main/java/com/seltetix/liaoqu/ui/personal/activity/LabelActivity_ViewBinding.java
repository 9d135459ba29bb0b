/*
 * Assigns five views of LabelActivity to its fields in the constructor and sets them back to null
 * in unbind, so the activity must not use those fields after unbind.
 */
package com.seltetix.liaoqu.ui.personal.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seltetix.liaoqu.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Fills the back arrow, the submit button, my labels, the catalogue and the count; sets no listeners.
 */
public class LabelActivity_ViewBinding<T extends LabelActivity> implements Unbinder {
    protected T target;

    public LabelActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Every lookup is required: a missing id or wrong view class stops construction with an
        // exception, and fields assigned before that point stay set.
        target.mBack = finder.findRequiredViewAsType(source, R.id.iv_label_back, "field 'mBack'", ImageView.class);
        target.mSubmit = finder.findRequiredViewAsType(source, R.id.tv_label_submit, "field 'mSubmit'", TextView.class);
        target.mLabelMine = finder.findRequiredViewAsType(source, R.id.tfl_label_mine, "field 'mLabelMine'", TagFlowLayout.class);
        target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_labels, "field 'mRecyclerView'", RecyclerView.class);
        target.mCount = finder.findRequiredViewAsType(source, R.id.tv_label_count, "field 'mCount'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            // A second unbind lands here, since the first one set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mBack = null;
        target.mSubmit = null;
        target.mLabelMine = null;
        target.mRecyclerView = null;
        target.mCount = null;

        // Dropping the target last lets the binding stop holding the activity as well.
        this.target = null;
    }
}
