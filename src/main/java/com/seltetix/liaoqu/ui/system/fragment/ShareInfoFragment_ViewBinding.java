/*
 * Binds nine views of ShareInfoFragment, three reward images, three reward texts and three share
 * texts, and nulls them in unbind. Nothing is clickable through this binding, so any behaviour of
 * the share texts has to come from the fragment itself.
 */
package com.seltetix.liaoqu.ui.system.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seltetix.liaoqu.R;

/**
 * Fills the reward icons and texts and the three share buttons; sets no listeners.
 */
public class ShareInfoFragment_ViewBinding<T extends ShareInfoFragment> implements Unbinder {
  protected T target;

  public ShareInfoFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The iv_share_reward_N ids bind as ImageView and the tv_share_reward_N ids as TextView, and
    // changing either view type in the layout makes construction throw.
    target.btnReward1 = finder.findRequiredViewAsType(source, R.id.iv_share_reward_1, "field 'btnReward1'", ImageView.class);
    target.btnReward2 = finder.findRequiredViewAsType(source, R.id.iv_share_reward_2, "field 'btnReward2'", ImageView.class);
    target.btnReward3 = finder.findRequiredViewAsType(source, R.id.iv_share_reward_3, "field 'btnReward3'", ImageView.class);
    target.reward1 = finder.findRequiredViewAsType(source, R.id.tv_share_reward_1, "field 'reward1'", TextView.class);
    target.reward2 = finder.findRequiredViewAsType(source, R.id.tv_share_reward_2, "field 'reward2'", TextView.class);
    target.reward3 = finder.findRequiredViewAsType(source, R.id.tv_share_reward_3, "field 'reward3'", TextView.class);
    // No listener is attached to these three share texts here, so the fragment has to set its own.
    target.shareWXMoments = finder.findRequiredViewAsType(source, R.id.tv_share_to_moments, "field 'shareWXMoments'", TextView.class);
    target.shareNow = finder.findRequiredViewAsType(source, R.id.tv_share_now, "field 'shareNow'", TextView.class);
    target.shareReward = finder.findRequiredViewAsType(source, R.id.tv_share_reward, "field 'shareReward'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnReward1 = null;
    target.btnReward2 = null;
    target.btnReward3 = null;
    target.reward1 = null;
    target.reward2 = null;
    target.reward3 = null;
    target.shareWXMoments = null;
    target.shareNow = null;
    target.shareReward = null;

    this.target = null;
  }
}
