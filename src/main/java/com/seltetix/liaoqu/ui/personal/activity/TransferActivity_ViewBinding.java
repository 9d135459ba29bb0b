/*
 * Binds TransferActivity's six views and routes clicks on the back, "all" and submit views to its
 * single onclick(View) handler. The constructor finds each view by id, casts it to the field's
 * widget type and assigns it to the target. The three clickable views are also kept in private
 * fields with a DebouncingOnClickListener that passes the clicked view on, so onclick can switch
 * on its id. The overage, input and count views are bound as fields only. unbind nulls all six
 * fields, detaches the three listeners and drops the target, and it throws on a repeat call.
 */
package com.seltetix.liaoqu.ui.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.seltetix.liaoqu.R;

public class TransferActivity_ViewBinding<T extends TransferActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled as the last step of unbind; a null value here means the
   * bindings are already cleared.
   */
  protected T target;

  /**
   * Kept only for unbind; the display-only views and the EditText have no listener to remove, so
   * they get no such field.
   */
  private View view2131755275;

  private View view2131755279;

  private View view2131755280;

  public TransferActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_transfer_back, "field 'backView' and method 'onclick'");
    target.backView = finder.castView(view, R.id.iv_transfer_back, "field 'backView'", ImageView.class);
    view2131755275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, because the back, "all" and submit views all share onclick,
        // which branches on the id.
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_transfer_all, "field 'all' and method 'onclick'");
    target.all = finder.castView(view, R.id.tv_transfer_all, "field 'all'", TextView.class);
    view2131755279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.overage = finder.findRequiredViewAsType(source, R.id.tv_transfer_overage, "field 'overage'", TextView.class);
    // Only the field is bound here; the TextWatcher on this EditText is added by the activity and
    // is not removed by unbind.
    target.numberText = finder.findRequiredViewAsType(source, R.id.et_transfer_number, "field 'numberText'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_transfer_submit, "field 'submit' and method 'onclick'");
    target.submit = finder.castView(view, R.id.tv_transfer_submit, "field 'submit'", TextView.class);
    view2131755280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.countText = finder.findRequiredViewAsType(source, R.id.tv_transfer_count, "field 'countText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws IllegalStateException when unbind has already run, since that run left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backView = null;
    target.all = null;
    target.overage = null;
    target.numberText = null;
    target.submit = null;
    target.countText = null;

    // Removing each listener releases the anonymous class that captures target, and nulling the
    // field lets the view be released as well.
    view2131755275.setOnClickListener(null);
    view2131755275 = null;
    view2131755279.setOnClickListener(null);
    view2131755279 = null;
    view2131755280.setOnClickListener(null);
    view2131755280 = null;
    this.target = null;
  }
}
