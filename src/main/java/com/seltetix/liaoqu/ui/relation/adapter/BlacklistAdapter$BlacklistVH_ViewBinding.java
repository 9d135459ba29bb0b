/*
 * Fills the six view fields of a blacklist row holder by id from the row's view and clears them
 * again on unbind. No click handlers are bound here; the adapter attaches them in each
 * onBindViewHolder. A missing id throws during lookup, and a second unbind throws
 * IllegalStateException because target is nulled at the end.
 */
package com.seltetix.liaoqu.ui.relation.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.wedgit.CornerImageView;

public class BlacklistAdapter$BlacklistVH_ViewBinding<T extends BlacklistAdapter.BlacklistVH> implements Unbinder {
  protected T target;

  public BlacklistAdapter$BlacklistVH_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // source is the item view that the holder's constructor passes to ButterKnife.bind.
    target.content = finder.findRequiredViewAsType(source, R.id.ll_blacklist_content, "field 'content'", LinearLayout.class);
    target.avatar = finder.findRequiredViewAsType(source, R.id.iv_blacklist_avatar, "field 'avatar'", CornerImageView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.tv_blacklist_name, "field 'name'", TextView.class);
    target.time = finder.findRequiredViewAsType(source, R.id.tv_blacklist_time, "field 'time'", TextView.class);
    target.remove = finder.findRequiredViewAsType(source, R.id.tv_blacklist_remove_button, "field 'remove'", TextView.class);
    target.follow = finder.findRequiredViewAsType(source, R.id.tv_blacklist_follow_button, "field 'follow'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.content = null;
    target.avatar = null;
    target.name = null;
    target.time = null;
    target.remove = null;
    target.follow = null;

    this.target = null;
  }
}
