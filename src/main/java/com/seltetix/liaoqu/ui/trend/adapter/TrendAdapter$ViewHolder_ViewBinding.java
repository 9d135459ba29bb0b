/*
 * Binds the fifteen view fields of one TrendAdapter.ViewHolder to the views under source, and
 * clears them again on unbind. The constructor does all the lookups at once, and unbind nulls
 * every field it set. The target field is the only state. Once it has been cleared, a second
 * unbind fails instead of doing nothing.
 */
package com.seltetix.liaoqu.ui.trend.adapter;

import android.widget.ImageView;
import android.widget.TextView;
import com.seltetix.liaoqu.widget.NineGridView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seltetix.liaoqu.R;

/**
 * Fills the views of one moment row.
 */
public class TrendAdapter$ViewHolder_ViewBinding<T extends TrendAdapter.ViewHolder> implements Unbinder {
  /**
   * Holds the bound holder until unbind. A null value marks the binding as already released.
   */
  protected T target;

  /**
   * source is what the Finder searches for each id. Every lookup is required: a missing id or a
   * view of another type throws, and the message names the field from the description string.
   */
  public TrendAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.nickname = finder.findRequiredViewAsType(source, R.id.tv_trend_nickname, "field 'nickname'", TextView.class);
    target.gift = finder.findRequiredViewAsType(source, R.id.iv_trend_gift, "field 'gift'", ImageView.class);
    target.giftCount = finder.findRequiredViewAsType(source, R.id.tv_trend_gift_count, "field 'giftCount'", TextView.class);
    target.location = finder.findRequiredViewAsType(source, R.id.tv_trend_location, "field 'location'", TextView.class);
    target.time = finder.findRequiredViewAsType(source, R.id.tv_trend_time, "field 'time'", TextView.class);
    target.content = finder.findRequiredViewAsType(source, R.id.tv_trend_content, "field 'content'", TextView.class);
    // images is the custom NineGridView, so the layout must use that class for this id, or the
    // typed lookup fails.
    target.images = finder.findRequiredViewAsType(source, R.id.ngv_trend_images, "field 'images'", NineGridView.class);
    target.cover = finder.findRequiredViewAsType(source, R.id.iv_trend_cover, "field 'cover'", ImageView.class);
    target.avatar = finder.findRequiredViewAsType(source, R.id.iv_trend_avatar, "field 'avatar'", ImageView.class);
    target.playButton = finder.findRequiredViewAsType(source, R.id.iv_trend_play, "field 'playButton'", ImageView.class);
    target.btnAward = finder.findRequiredViewAsType(source, R.id.iv_trend_award, "field 'btnAward'", ImageView.class);
    target.delete = finder.findRequiredViewAsType(source, R.id.iv_trend_delete, "field 'delete'", ImageView.class);
    target.status = finder.findRequiredViewAsType(source, R.id.tv_trend_status, "field 'status'", TextView.class);
    target.btnLike = finder.findRequiredViewAsType(source, R.id.iv_trend_like, "field 'btnLike'", ImageView.class);
    target.likeCount = finder.findRequiredViewAsType(source, R.id.tv_trend_like_count, "field 'likeCount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nickname = null;
    target.gift = null;
    target.giftCount = null;
    target.location = null;
    target.time = null;
    target.content = null;
    target.images = null;
    target.cover = null;
    target.avatar = null;
    target.playButton = null;
    target.btnAward = null;
    target.delete = null;
    target.status = null;
    target.btnLike = null;
    target.likeCount = null;

    // Clearing the target is what makes any later unbind hit the check above.
    this.target = null;
  }
}
