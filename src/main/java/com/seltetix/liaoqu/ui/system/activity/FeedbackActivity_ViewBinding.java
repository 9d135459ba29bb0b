/*
 * The constructor finds the back icon, the text input and the submit label, stores them in
 * FeedbackActivity's fields, and sends clicks on the icon and label to onclick through
 * DebouncingOnClickListener. The two clickable views are also kept in view2131755172 and
 * view2131755174, so unbind can detach their listeners before it drops every reference and the
 * target.
 */
package com.seltetix.liaoqu.ui.system.activity;

import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.seltetix.liaoqu.R;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  protected T target;

  private View view2131755172;

  private View view2131755174;

  public FeedbackActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView and castView are used instead of findRequiredViewAsType because the plain
    // view is also needed for the listener and the stored field.
    view = finder.findRequiredView(source, R.id.iv_feedback_back, "field 'backView' and method 'onclick'");
    target.backView = finder.castView(view, R.id.iv_feedback_back, "field 'backView'", ImageView.class);
    view2131755172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.editText = finder.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'editText'", TextInputEditText.class);
    view = finder.findRequiredView(source, R.id.tv_feedback_submit, "field 'submit' and method 'onclick'");
    target.submit = finder.castView(view, R.id.tv_feedback_submit, "field 'submit'", TextView.class);
    view2131755174 = view;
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
    // Calling unbind twice throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backView = null;
    target.editText = null;
    target.submit = null;

    // Listeners are removed before the references are dropped, so the views no longer reach back
    // to the activity through them.
    view2131755172.setOnClickListener(null);
    view2131755172 = null;
    view2131755174.setOnClickListener(null);
    view2131755174 = null;

    this.target = null;
  }
}
