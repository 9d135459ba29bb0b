/*
 * Fills SettingActivity's view fields and wires its clicks. The constructor finds each required
 * view in the source by id, assigns it to the target's field, keeps its own reference to the five
 * clickable views and gives each a debouncing listener that forwards to target.onclick, so one
 * method handles every tap. unbind reverses this once: it nulls the target's fields, removes the
 * listeners and forgets the target.
 */
package com.seltetix.liaoqu.ui.user.activity;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.seltetix.liaoqu.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Null after unbind, which is what the guard in unbind checks.
   */
  protected T target;

  private View viewBack;

  private View viewLogout;

  private View viewAboutUs;

  private View viewUpdate;

  /**
   * The clean-cache row has no field on the activity, so this reference is the only one kept to
   * remove its listener later.
   */
  private View viewCleanCache;

  public SettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string names the field and method and appears in the error raised when the
    // id is missing from the layout.
    view = finder.findRequiredView(source, R.id.iv_setting_back, "field 'backView' and method 'onclick'");
    target.backView = finder.castView(view, R.id.iv_setting_back, "field 'backView'", ImageView.class);
    viewBack = view;
    // The debouncing listener drops rapid repeat taps, so one press sends one call to onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setting_logout, "field 'btnLogout' and method 'onclick'");
    target.btnLogout = finder.castView(view, R.id.tv_setting_logout, "field 'btnLogout'", TextView.class);
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setting_about_us, "field 'btnAboutUs' and method 'onclick'");
    target.btnAboutUs = finder.castView(view, R.id.tv_setting_about_us, "field 'btnAboutUs'", TextView.class);
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_setting_update, "field 'btnUpdate' and method 'onclick'");
    target.btnUpdate = finder.castView(view, R.id.ll_setting_update, "field 'btnUpdate'", LinearLayout.class);
    viewUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Views without a click handler are found and cast in a single step and get no listener.
    target.newVer = finder.findRequiredViewAsType(source, R.id.tv_setting_new, "field 'newVer'", TextView.class);
    target.cacheSize = finder.findRequiredViewAsType(source, R.id.tv_setting_cache_size, "field 'cacheSize'", TextView.class);
    target.switchDisturb = finder.findRequiredViewAsType(source, R.id.switch_disturb, "field 'switchDisturb'", SwitchCompat.class);
    // Bound only for its click method, which is why no target field is set.
    view = finder.findRequiredView(source, R.id.ll_setting_clean_cache, "method 'onclick'");
    viewCleanCache = view;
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
    // A second unbind throws rather than failing later on already cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backView = null;
    target.btnLogout = null;
    target.btnAboutUs = null;
    target.btnUpdate = null;
    target.newVer = null;
    target.cacheSize = null;
    target.switchDisturb = null;

    // Each listener is removed before the reference is dropped, so the views no longer hold
    // callbacks that reach the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewUpdate.setOnClickListener(null);
    viewUpdate = null;
    viewCleanCache.setOnClickListener(null);
    viewCleanCache = null;

    this.target = null;
  }
}
