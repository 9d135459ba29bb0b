/*
 * Looks up each bound view of a RecordsActivity inside source, stores it in the matching field and
 * routes clicks on the back and type views to onclick. unbind reverses this by clearing the fields
 * and click listeners, and a second unbind throws because the target is already null.
 */
package com.seltetix.liaoqu.ui.funds.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.seltetix.liaoqu.R;

public class RecordsActivity_ViewBinding<T extends RecordsActivity> implements Unbinder {
  protected T target;

  /**
   * Views that received click listeners are kept so unbind can remove those listeners again.
   */
  private View view2131755242;

  private View view2131755243;

  public RecordsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the layout lacks the id or
    // the view has the wrong type.
    target.header = finder.findRequiredViewAsType(source, R.id.rl_records_header, "field 'header'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.iv_records_back, "field 'backView' and method 'onclick'");
    target.backView = finder.castView(view, R.id.iv_records_back, "field 'backView'", ImageView.class);
    view2131755242 = view;
    // Debouncing drops a repeated click that arrives before the previous one is handled, so a
    // double tap cannot toggle the popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_records_type, "field 'typeLayout' and method 'onclick'");
    target.typeLayout = finder.castView(view, R.id.ll_records_type, "field 'typeLayout'", LinearLayout.class);
    view2131755243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onclick(p0);
      }
    });
    target.pageName = finder.findRequiredViewAsType(source, R.id.tv_records_type, "field 'pageName'", TextView.class);
    target.icon = finder.findRequiredViewAsType(source, R.id.iv_records_img, "field 'icon'", ImageView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.srl_base, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.rv_swipe_base, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, which makes a repeated call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.header = null;
    target.backView = null;
    target.typeLayout = null;
    target.pageName = null;
    target.icon = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    view2131755242.setOnClickListener(null);
    view2131755242 = null;
    view2131755243.setOnClickListener(null);
    view2131755243 = null;

    this.target = null;
  }
}
