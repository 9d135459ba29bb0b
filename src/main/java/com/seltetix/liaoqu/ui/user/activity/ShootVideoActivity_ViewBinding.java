/*
 * Fills ShootVideoActivity's four view fields from the source by id and wires the start button.
 * That button alone gets a debouncing listener that forwards to target.onclick, and its reference
 * is kept so unbind can remove the listener. unbind nulls the fields and target and may run only
 * once.
 */
package com.seltetix.liaoqu.ui.user.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.seltetix.liaoqu.R;

public class ShootVideoActivity_ViewBinding<T extends ShootVideoActivity> implements Unbinder {
  protected T target;

  private View viewStart;

  public ShootVideoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.ib_shoot_start, "field 'startButton' and method 'onclick'");
    target.startButton = finder.castView(view, R.id.ib_shoot_start, "field 'startButton'", ImageButton.class);
    viewStart = view;
    // Rapid repeat taps are dropped, so one press asks the presenter for permissions once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.timerView = finder.findRequiredViewAsType(source, R.id.tv_shoot_time, "field 'timerView'", TextView.class);
    target.codeView = finder.findRequiredViewAsType(source, R.id.tv_shoot_code, "field 'codeView'", TextView.class);
    target.previewSurface = finder.findRequiredViewAsType(source, R.id.surface_shoot_preview, "field 'previewSurface'", SurfaceView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of touching cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.startButton = null;
    target.timerView = null;
    target.codeView = null;
    target.previewSurface = null;

    // The listener is removed so the button no longer holds a callback into the activity.
    viewStart.setOnClickListener(null);
    viewStart = null;

    this.target = null;
  }
}
