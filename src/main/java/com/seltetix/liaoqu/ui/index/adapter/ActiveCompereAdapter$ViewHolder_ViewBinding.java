/*
 * Looks up seven views of one host card by id in the card's layout and stores them in the holder's
 * fields, then clears those fields on unbind. The constructor must run once per holder before any
 * field is read, and unbind may run only once.
 */
package com.seltetix.liaoqu.ui.index.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.wedgit.CornerImageView;

/**
 * Fills a host card's views.
 */
public class ActiveCompereAdapter$ViewHolder_ViewBinding<T extends ActiveCompereAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ActiveCompereAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from the layout or the
    // view is not of the given class, so the card layout and the holder must stay in step.
    target.avatar = finder.findRequiredViewAsType(source, R.id.civ_nymph_avatar_small, "field 'avatar'", CornerImageView.class);
    target.nickname = finder.findRequiredViewAsType(source, R.id.tv_nymph_small_name, "field 'nickname'", TextView.class);
    target.location = finder.findRequiredViewAsType(source, R.id.tv_nymph_small_city, "field 'location'", TextView.class);
    target.status = finder.findRequiredViewAsType(source, R.id.tv_nymph_small_status, "field 'status'", TextView.class);
    target.introduction = finder.findRequiredViewAsType(source, R.id.tv_nymph_small_intro, "field 'introduction'", TextView.class);
    target.rate = finder.findRequiredViewAsType(source, R.id.tv_nymph_small_rate, "field 'rate'", TextView.class);
    target.label = finder.findRequiredViewAsType(source, R.id.ll_nymph_small_label, "field 'label'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatar = null;
    target.nickname = null;
    target.location = null;
    target.status = null;
    target.introduction = null;
    target.rate = null;
    target.label = null;

    this.target = null;
  }
}
