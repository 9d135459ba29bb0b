/*
 * Binds PublishTrendActivity's seven views in its constructor and releases them in unbind, with no
 * listeners attached here. Only the field references are cleared, and the player view is neither
 * stopped nor destroyed by unbind.
 */
package com.seltetix.liaoqu.ui.trend.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.widget.EditText;
import android.widget.TextView;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seltetix.liaoqu.R;

/**
 * Fills the cancel and submit buttons, the text, the location and its switch, the image grid and the video player.
 */
public class PublishTrendActivity_ViewBinding<T extends PublishTrendActivity> implements Unbinder {
  protected T target;

  public PublishTrendActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mCancel = finder.findRequiredViewAsType(source, R.id.tv_publish_trend_cancel, "field 'mCancel'", TextView.class);
    target.mTrendContent = finder.findRequiredViewAsType(source, R.id.et_publish_trend_content, "field 'mTrendContent'", EditText.class);
    target.mTrendLocation = finder.findRequiredViewAsType(source, R.id.tv_publish_trend_location, "field 'mTrendLocation'", TextView.class);
    target.mTrendShow = finder.findRequiredViewAsType(source, R.id.sc_publish_trend_show, "field 'mTrendShow'", SwitchCompat.class);
    target.mSubmit = finder.findRequiredViewAsType(source, R.id.tv_publish_trend_submit, "field 'mSubmit'", TextView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_publish_trend_images, "field 'mRecyclerView'", RecyclerView.class);
    // The video player must be an AliyunVodPlayerView under this id in the layout, or the typed
    // lookup throws.
    target.mPlayerView = finder.findRequiredViewAsType(source, R.id.apv_publish_trend_video, "field 'mPlayerView'", AliyunVodPlayerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCancel = null;
    target.mTrendContent = null;
    target.mTrendLocation = null;
    target.mTrendShow = null;
    target.mSubmit = null;
    target.mRecyclerView = null;
    // Nulling mPlayerView only drops the reference, since unbind calls neither stop nor destroy on
    // it.
    target.mPlayerView = null;

    this.target = null;
  }
}
