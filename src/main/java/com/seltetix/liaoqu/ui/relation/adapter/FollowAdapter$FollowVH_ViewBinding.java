/*
 * Fills the nine view fields of a follow row holder by id from the row's view and clears them on
 * unbind. Click handling is not bound here; FollowAdapter sets it on each bind. Each lookup throws
 * when its id is missing from the row layout, so the ids must match item_follow, and a second
 * unbind throws IllegalStateException because target is nulled last.
 */
package com.seltetix.liaoqu.ui.relation.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.wedgit.CornerImageView;

public class FollowAdapter$FollowVH_ViewBinding<T extends FollowAdapter.FollowVH> implements Unbinder {
  protected T target;

  public FollowAdapter$FollowVH_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // source is the item view passed to ButterKnife.bind in the holder's constructor.
    target.content = finder.findRequiredViewAsType(source, R.id.ll_follow_content, "field 'content'", LinearLayout.class);
    target.avatar = finder.findRequiredViewAsType(source, R.id.iv_follow_avatar, "field 'avatar'", CornerImageView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.tv_follow_name, "field 'name'", TextView.class);
    target.age = finder.findRequiredViewAsType(source, R.id.tv_follow_age, "field 'age'", TextView.class);
    target.level = finder.findRequiredViewAsType(source, R.id.tv_follow_level, "field 'level'", TextView.class);
    target.status = finder.findRequiredViewAsType(source, R.id.tv_follow_status, "field 'status'", TextView.class);
    target.introduction = finder.findRequiredViewAsType(source, R.id.tv_follow_introduction, "field 'introduction'", TextView.class);
    target.remove = finder.findRequiredViewAsType(source, R.id.tv_follow_remove_button, "field 'remove'", TextView.class);
    target.shield = finder.findRequiredViewAsType(source, R.id.tv_follow_shield_button, "field 'shield'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field lets the holder release its views.
    target.content = null;
    target.avatar = null;
    target.name = null;
    target.age = null;
    target.level = null;
    target.status = null;
    target.introduction = null;
    target.remove = null;
    target.shield = null;

    this.target = null;
  }
}
