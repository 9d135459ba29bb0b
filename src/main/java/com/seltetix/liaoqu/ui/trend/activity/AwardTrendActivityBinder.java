/*
 * Assigns six views of AwardTrendActivity to its fields and clears them in unbind, with no
 * listeners set here.
 */
package com.seltetix.liaoqu.ui.trend.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seltetix.liaoqu.R;

/**
 * Fills the back button, the title, the gift grid, the balance and the recharge and award buttons.
 */
public class AwardTrendActivityBinder<T extends AwardTrendActivity> implements Unbinder {
  protected T target;

  public AwardTrendActivityBinder(T target, Finder finder, Object source) {
    this.target = target;

    // Lookups run in order: back, award, recharge, overage, title and gift list, and the first
    // missing id or wrong type throws and leaves the later fields unset.
    target.mBack = finder.findRequiredViewAsType(source, R.id.iv_trend_award_back, "field 'mBack'", ImageView.class);
    target.mAward = finder.findRequiredViewAsType(source, R.id.tv_trend_award, "field 'mAward'", TextView.class);
    target.mRecharge = finder.findRequiredViewAsType(source, R.id.tv_trend_award_recharge, "field 'mRecharge'", TextView.class);
    target.mOverage = finder.findRequiredViewAsType(source, R.id.tv_trend_award_overage, "field 'mOverage'", TextView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.tv_trend_award_title, "field 'mTitle'", TextView.class);
    target.mAwardGifts = finder.findRequiredViewAsType(source, R.id.rv_award_gift, "field 'mAwardGifts'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mAward = null;
    target.mRecharge = null;
    target.mOverage = null;
    target.mTitle = null;
    target.mAwardGifts = null;

    this.target = null;
  }
}
