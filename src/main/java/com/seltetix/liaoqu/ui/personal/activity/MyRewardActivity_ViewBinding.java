/*
 * Binds MyRewardActivity's five views and sends clicks on three of them to its single
 * onclick(View) handler. The constructor finds each view by id, casts it to the field's widget
 * type and stores it on the target. Back, transfer and withdraw also keep a private view reference
 * and get a DebouncingOnClickListener that passes the clicked view on, so onclick can branch on
 * its id. unbind clears the five fields and the three listeners, then drops the target, and it
 * throws if called again.
 */
package com.seltetix.liaoqu.ui.personal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.seltetix.liaoqu.R;

public class MyRewardActivity_ViewBinding<T extends MyRewardActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind finishes; a null value here marks the binding as
   * already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove these listeners; moneyView and countView have no click handler
   * and get no such field.
   */
  private View view2131755217;

  private View view2131755220;

  private View view2131755219;

  public MyRewardActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The layout must contain this id with an ImageView-compatible class, or findRequiredView or
    // castView throws with the description string as context.
    view = finder.findRequiredView(source, R.id.iv_reward_back, "field 'backView' and method 'onclick'");
    target.backView = finder.castView(view, R.id.iv_reward_back, "field 'backView'", ImageView.class);
    view2131755217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the dedicated handlers of other screens, this passes the clicked view p0 on,
        // because all three listeners share one method that switches on its id.
        target.onclick(p0);
      }
    });
    // moneyView is display-only, so lookup and cast happen in one step without a stored reference.
    target.moneyView = finder.findRequiredViewAsType(source, R.id.tv_reward_money, "field 'moneyView'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_reward_transfer, "field 'transferView' and method 'onclick'");
    target.transferView = finder.castView(view, R.id.tv_reward_transfer, "field 'transferView'", TextView.class);
    view2131755220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reward_withdraw, "field 'withdrawView' and method 'onclick'");
    target.withdrawView = finder.castView(view, R.id.tv_reward_withdraw, "field 'withdrawView'", TextView.class);
    view2131755219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.countView = finder.findRequiredViewAsType(source, R.id.tv_reward_count, "field 'countView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backView = null;
    target.moneyView = null;
    target.transferView = null;
    target.withdrawView = null;
    target.countView = null;

    // Detaching the listeners releases the anonymous classes that capture target, so the views
    // stop keeping the activity reachable.
    view2131755217.setOnClickListener(null);
    view2131755217 = null;
    view2131755220.setOnClickListener(null);
    view2131755220 = null;
    view2131755219.setOnClickListener(null);
    view2131755219 = null;
    this.target = null;
  }
}
