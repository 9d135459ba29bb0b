/*
 * Binds WelcomeActivity's background image into its bg field and clears it in unbind, with no
 * listeners set.
 */
package com.seltetix.liaoqu.ui.system.activity;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seltetix.liaoqu.R;

public class WelcomeActivity_ViewBinding<T extends WelcomeActivity> implements Unbinder {
  protected T target;

  public WelcomeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if iv_welcome_bg is absent under source or is not an ImageView.
    target.bg = finder.findRequiredViewAsType(source, R.id.iv_welcome_bg, "field 'bg'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bg = null;

    this.target = null;
  }
}
