/*
 * Binds one image cell of PublishTrendAdapter's grid into its holder's photo field and clears it
 * on unbind.
 */
package com.seltetix.liaoqu.ui.trend.adapter;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seltetix.liaoqu.R;

/**
 * Fills the picture of one grid cell.
 */
public class PublishTrendAdapter$ViewHolder_ViewBinding<T extends PublishTrendAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public PublishTrendAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // iv_modify_show_photo is looked up under source, and if the cell layout lacks it,
    // construction throws.
    target.photo = finder.findRequiredViewAsType(source, R.id.iv_modify_show_photo, "field 'photo'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.photo = null;

    this.target = null;
  }
}
