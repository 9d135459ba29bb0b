/*
 * Binds ShareActivity's back button, count, money and three reward texts, plus its rule, share and
 * my-reward buttons, and sends clicks on those four buttons and on three item views to the
 * activity's single onclick. Each clickable view is also kept in a private field so that unbind,
 * after nulling the activity's fields, can still remove its listener. Lookups run in order, so a
 * missing id throws before later views are bound and leaves listeners on the views already
 * processed.
 */
package com.seltetix.liaoqu.ui.system.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.seltetix.liaoqu.R;

public class ShareActivity_ViewBinding<T extends ShareActivity> implements Unbinder {
  protected T target;

  /**
   * There is one private field per clickable view, seven in all, each set in the constructor and
   * cleared in unbind after its listener is removed.
   */
  private View viewBack;

  private View viewRule;

  private View viewShare;

  private View viewMyReward;

  private View viewItem1;

  private View viewItem2;

  private View viewItem3;

  /**
   * target is final because seven anonymous listeners capture it, and since all of them call
   * target.onclick, that method can distinguish the clicks only by the view it receives.
   */
  public ShareActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_share_back, "field 'btnBack' and method 'onclick'");
    target.btnBack = finder.castView(view, R.id.iv_share_back, "field 'btnBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // These five texts are display-only: they get fields but no listeners.
    target.count = finder.findRequiredViewAsType(source, R.id.tv_share_count, "field 'count'", TextView.class);
    target.money = finder.findRequiredViewAsType(source, R.id.tv_share_money, "field 'money'", TextView.class);
    target.reward1 = finder.findRequiredViewAsType(source, R.id.tv_share_reward1, "field 'reward1'", TextView.class);
    target.reward2 = finder.findRequiredViewAsType(source, R.id.tv_share_reward2, "field 'reward2'", TextView.class);
    target.reward3 = finder.findRequiredViewAsType(source, R.id.tv_share_reward3, "field 'reward3'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_share_rule, "field 'btnRule' and method 'onclick'");
    target.btnRule = finder.castView(view, R.id.tv_share_rule, "field 'btnRule'", TextView.class);
    viewRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share, "field 'btnShare' and method 'onclick'");
    target.btnShare = finder.castView(view, R.id.tv_share, "field 'btnShare'", TextView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share_my_reward, "field 'btnReward' and method 'onclick'");
    target.btnReward = finder.castView(view, R.id.tv_share_my_reward, "field 'btnReward'", TextView.class);
    viewMyReward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The three item views are found but not cast, and no activity field is assigned for them, so
    // the private viewItem fields are their only references here and they exist only to receive
    // clicks.
    view = finder.findRequiredView(source, R.id.item_1, "method 'onclick'");
    viewItem1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_2, "method 'onclick'");
    viewItem2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_3, "method 'onclick'");
    viewItem3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws here, before any listener is touched, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBack = null;
    target.count = null;
    target.money = null;
    target.reward1 = null;
    target.reward2 = null;
    target.reward3 = null;
    target.btnRule = null;
    target.btnShare = null;
    target.btnReward = null;

    // Listeners are removed through the private view fields because the activity's own fields were
    // just set to null, and the item views have no other reference.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRule.setOnClickListener(null);
    viewRule = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewMyReward.setOnClickListener(null);
    viewMyReward = null;
    viewItem1.setOnClickListener(null);
    viewItem1 = null;
    viewItem2.setOnClickListener(null);
    viewItem2 = null;
    viewItem3.setOnClickListener(null);
    viewItem3 = null;

    // Clearing target last is what makes a later unbind throw.
    this.target = null;
  }
}
