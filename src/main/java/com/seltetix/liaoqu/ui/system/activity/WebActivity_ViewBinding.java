/*
 * Connects WebActivity's three view fields to the layout and wires the back icon to close();
 * unbind releases them again. Each view is looked up as required, so the constructor needs the
 * layout already in place. unbind works once only: it clears the target and throws if called a
 * second time.
 */
package com.seltetix.liaoqu.ui.system.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.seltetix.liaoqu.R;

public class WebActivity_ViewBinding<T extends WebActivity> implements Unbinder {
  protected T target;

  /**
   * Kept here so unbind can remove the click listener set on it.
   */
  private View backView;

  public WebActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent, and castView checks
    // the type; the same view then gets the listener.
    target.backView = finder.castView(view = finder.findRequiredView(source, R.id.iv_web_back, "field 'backView' and method 'close'"), R.id.iv_web_back, "field 'backView'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops a click arriving right after another, so a quick double tap
    // calls close() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.pageName = finder.findRequiredViewAsType(source, R.id.web_page_name, "field 'pageName'", TextView.class);
    target.webView = finder.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backView = null;
    target.pageName = null;
    target.webView = null;

    // The listener is removed as well as the fields nulled, so the view no longer holds a
    // reference to the activity through it.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
