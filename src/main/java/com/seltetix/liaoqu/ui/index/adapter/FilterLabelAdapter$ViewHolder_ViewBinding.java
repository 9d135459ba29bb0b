/*
 * Finds the label group's type heading and its TagFlowLayout of tags in the item view and assigns
 * them to the holder. Unbind nulls both and then its own target, so a second unbind throws.
 */
package com.seltetix.liaoqu.ui.index.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seltetix.liaoqu.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Fills a label group's heading and tag row.
 */
public class FilterLabelAdapter$ViewHolder_ViewBinding<T extends FilterLabelAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public FilterLabelAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both ids must exist in the item layout, or the lookup fails with an error naming the field.
    target.labelType = finder.findRequiredViewAsType(source, R.id.tv_label_type, "field 'labelType'", TextView.class);
    target.labelView = finder.findRequiredViewAsType(source, R.id.tfl_label_item, "field 'labelView'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.labelType = null;
    target.labelView = null;

    this.target = null;
  }
}
