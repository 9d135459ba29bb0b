/*
 * Connects CompereApplyActivity's annotated fields and click handler to its layout. The
 * constructor looks up each view by id, casts it to the field's type and stores it on the target.
 * For the seven clickable ids, it installs a debouncing listener that forwards to target.onclick
 * and keeps that view in a field of its own. unbind nulls every bound field, removes those
 * listeners and clears target, so a second unbind throws.
 */
package com.seltetix.liaoqu.ui.user.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.seltetix.liaoqu.R;

// Generated code from Butter Knife. Do not modify!
public class CompereApplyActivity_ViewBinding<T extends CompereApplyActivity> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * One field per clickable view, kept only so unbind can detach its listener.
   */
  private View view2131755160;

  private View view2131755164;

  private View view2131755165;

  private View view2131755167;

  private View view2131755168;

  private View view2131755170;

  private View view2131755171;

  public CompereApplyActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and its message names the
    // field and method that needed the view.
    view = finder.findRequiredView(source, R.id.iv_apply_back, "field 'backView' and method 'onclick'");
    target.backView = finder.castView(view, R.id.iv_apply_back, "field 'backView'", ImageView.class);
    view2131755160 = view;
    // The debouncing listener drops further clicks until the main thread re-enables them, so a
    // quick double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Views without a click handler are found and cast in one call and need no extra field.
    target.pageName = finder.findRequiredViewAsType(source, R.id.tv_apply_page, "field 'pageName'", TextView.class);
    target.first = finder.findRequiredViewAsType(source, R.id.view_apply_first, "field 'first'", LinearLayout.class);
    target.second = finder.findRequiredViewAsType(source, R.id.view_apply_second, "field 'second'", LinearLayout.class);
    target.third = finder.findRequiredViewAsType(source, R.id.view_apply_third, "field 'third'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.iv_apply_add_avatar, "field 'avatarView' and method 'onclick'");
    target.avatarView = finder.castView(view, R.id.iv_apply_add_avatar, "field 'avatarView'", ImageView.class);
    view2131755167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_apply_add_video, "field 'videoView' and method 'onclick'");
    target.videoView = finder.castView(view, R.id.iv_apply_add_video, "field 'videoView'", ImageView.class);
    view2131755170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // No click binding is added here; the activity sets its own checked-change listener on the
    // checkbox.
    target.checkBox = finder.findRequiredViewAsType(source, R.id.cb_apply_agree, "field 'checkBox'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.tv_apply_protocol, "field 'btnProtocol' and method 'onclick'");
    target.btnProtocol = finder.castView(view, R.id.tv_apply_protocol, "field 'btnProtocol'", TextView.class);
    view2131755164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_apply_start, "field 'btnStart' and method 'onclick'");
    target.btnStart = finder.castView(view, R.id.tv_apply_start, "field 'btnStart'", TextView.class);
    view2131755165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_apply_next, "field 'btnNext' and method 'onclick'");
    target.btnNext = finder.castView(view, R.id.tv_apply_next, "field 'btnNext'", TextView.class);
    view2131755168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_apply_submit, "field 'btnSubmit' and method 'onclick'");
    target.btnSubmit = finder.castView(view, R.id.tv_apply_submit, "field 'btnSubmit'", TextView.class);
    view2131755171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A null copy means unbind already ran, and the exception reports that.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every bound field is nulled so the activity stops holding views after unbinding.
    target.backView = null;
    target.pageName = null;
    target.first = null;
    target.second = null;
    target.third = null;
    target.avatarView = null;
    target.videoView = null;
    target.checkBox = null;
    target.btnProtocol = null;
    target.btnStart = null;
    target.btnNext = null;
    target.btnSubmit = null;

    // Each stored view loses its listener, and then the reference to it is dropped.
    view2131755160.setOnClickListener(null);
    view2131755160 = null;
    view2131755164.setOnClickListener(null);
    view2131755164 = null;
    view2131755165.setOnClickListener(null);
    view2131755165 = null;
    view2131755167.setOnClickListener(null);
    view2131755167 = null;
    view2131755168.setOnClickListener(null);
    view2131755168 = null;
    view2131755170.setOnClickListener(null);
    view2131755170 = null;
    view2131755171.setOnClickListener(null);
    view2131755171 = null;

    // Clearing target is what makes a later unbind call throw.
    this.target = null;
  }
}
