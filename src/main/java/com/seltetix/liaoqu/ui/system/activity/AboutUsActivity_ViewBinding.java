/*
 * The constructor finds AboutUsActivity's back icon and version text in the source and stores them
 * in the activity's fields. findRequiredViewAsType fails if either view is missing or of the wrong
 * type, and unbind clears both fields again.
 */
package com.seltetix.liaoqu.ui.system.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seltetix.liaoqu.R;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  protected T target;

  public AboutUsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.backView = finder.findRequiredViewAsType(source, R.id.iv_about_us_back, "field 'backView'", ImageView.class);
    target.versionInfo = finder.findRequiredViewAsType(source, R.id.tv_about_version_code, "field 'versionInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backView = null;
    target.versionInfo = null;

    this.target = null;
  }
}
