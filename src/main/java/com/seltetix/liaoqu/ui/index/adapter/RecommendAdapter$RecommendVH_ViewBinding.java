/*
 * Assigns RecommendVH's six view fields from their ids in the given source, and clears them again
 * later. The constructor looks up each required view by id and type, and unbind nulls the same
 * fields. Because unbind drops target, it works only once.
 */
package com.seltetix.liaoqu.ui.index.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seltetix.liaoqu.R;

public class RecommendAdapter$RecommendVH_ViewBinding<T extends RecommendAdapter.RecommendVH> implements Unbinder {
  protected T target;

  public RecommendAdapter$RecommendVH_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // field name labels that failure.
    target.headImg = finder.findRequiredViewAsType(source, R.id.iv_recommend_avatar, "field 'headImg'", ImageView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.tv_recommend_name, "field 'name'", TextView.class);
    target.status = finder.findRequiredViewAsType(source, R.id.tv_recommend_status, "field 'status'", TextView.class);
    target.city = finder.findRequiredViewAsType(source, R.id.tv_recommend_city, "field 'city'", TextView.class);
    target.price = finder.findRequiredViewAsType(source, R.id.tv_recommend_price, "field 'price'", TextView.class);
    target.level = finder.findRequiredViewAsType(source, R.id.tv_recommend_level, "field 'level'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headImg = null;
    target.name = null;
    target.status = null;
    target.city = null;
    target.price = null;
    target.level = null;

    this.target = null;
  }
}
