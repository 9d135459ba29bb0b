/*
 * Supplies the two views that TrendVideoActivity marks with @BindView, and that activity's
 * initEventAndData, onStop and onDestroy all dereference mPlayerView, so they need this binding in
 * place.
 */
package com.seltetix.liaoqu.ui.trend.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.seltetix.liaoqu.R;

/**
 * Fills the player view and the title.
 */
public class TrendVideoActivity_ViewBinding<T extends TrendVideoActivity> implements Unbinder {
  protected T target;

  public TrendVideoActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // These ids must match the ones in TrendVideoActivity's @BindView annotations and must exist
    // under source.
    target.mPlayerView = finder.findRequiredViewAsType(source, R.id.apv_trend_video, "field 'mPlayerView'", AliyunVodPlayerView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.tv_trend_video_title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws if unbind is called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPlayerView = null;
    target.mTitle = null;

    this.target = null;
  }
}
