/*
 * Binds the recharge type row holder's name field to its TextView by id when constructed, and
 * unbind clears it again. Unbinding a second time throws IllegalStateException, because the first
 * unbind sets target to null.
 */
package com.seltetix.liaoqu.ui.funds.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seltetix.liaoqu.R;

public class RechargeTypeAdapter$ViewHolder_ViewBinding<T extends RechargeTypeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public RechargeTypeAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails at construction if the row layout lacks this id.
    target.name = finder.findRequiredViewAsType(source, R.id.tv_recharge_type_name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;

    this.target = null;
  }
}
