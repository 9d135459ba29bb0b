/*
 * Binds a TrendFragment's container, tab group, three tabs and publish image, and routes clicks on
 * the publish view to the fragment's onViewClicked. The publish view is looked up once and used
 * both for its field and for its listener. It is kept in publishView so that unbind can detach the
 * listener after the fragment's own field has been nulled.
 */
package com.seltetix.liaoqu.ui.trend.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.seltetix.liaoqu.R;

/**
 * Fills the container, the tab group and its three tabs and the publish button, whose click goes to
 * onViewClicked; unbind undoes both.
 */
public class TrendFragmentUnbinder<T extends TrendFragment> implements Unbinder {
  protected T target;

  /**
   * Kept separately from target.mPublish because unbind clears that field before it removes the
   * listener.
   */
  private View publishView;

  public TrendFragmentUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.mContainer = finder.findRequiredViewAsType(source, R.id.fl_base_container, "field 'mContainer'", FrameLayout.class);
    target.mRgTrendNav = finder.findRequiredViewAsType(source, R.id.rg_trend_nav, "field 'mRgTrendNav'", RadioGroup.class);
    target.mRbFollow = finder.findRequiredViewAsType(source, R.id.rb_trend_follow, "field 'mRbFollow'", RadioButton.class);
    target.mRbTrend = finder.findRequiredViewAsType(source, R.id.rb_trend_trend, "field 'mRbTrend'", RadioButton.class);
    target.mRbMine = finder.findRequiredViewAsType(source, R.id.rb_trend_mine, "field 'mRbMine'", RadioButton.class);
    // A single required lookup serves both the field and the click method. castView then checks
    // that the view is an ImageView.
    View view = finder.findRequiredView(source, R.id.iv_publish_trend, "field 'mPublish' and method 'onViewClicked'");
    target.mPublish = finder.castView(view, R.id.iv_publish_trend, "field 'mPublish'", ImageView.class);
    publishView = view;
    // Butter Knife's debouncing listener drops repeat clicks that arrive before the first has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContainer = null;
    target.mRgTrendNav = null;
    target.mRbFollow = null;
    target.mRbTrend = null;
    target.mRbMine = null;
    target.mPublish = null;

    // Removing the listener stops a later tap on the view from calling into a fragment that has
    // already unbound.
    publishView.setOnClickListener(null);
    publishView = null;

    this.target = null;
  }
}
