/*
 * Binds RechargeActivity's back image, balance label and list to their layout ids and routes
 * back-image clicks to back(); unbind() nulls those fields and removes the listener, so the views
 * stop referring to the activity.
 */
package com.seltetix.liaoqu.ui.funds.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.seltetix.liaoqu.R;

public class RechargeActivity_ViewBinding<T extends RechargeActivity> implements Unbinder {
  protected T target;

  private View backView;

  public RechargeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from the layout; castView
    // throws if the view is not an ImageView.
    view = finder.findRequiredView(source, R.id.iv_recharge_back, "field 'back' and method 'back'");
    target.back = finder.castView(view, R.id.iv_recharge_back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.overage = finder.findRequiredViewAsType(source, R.id.tv_recharge_overage, "field 'overage'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.rv_recharge, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws here instead of calling setOnClickListener on the already-null
    // backView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.overage = null;
    target.recyclerView = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
