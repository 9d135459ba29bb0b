/*
 * Binds RecordInfoActivity's views to their layout ids, looking each one up in source and checking
 * its type. The back image and the help label also get click listeners that pass the clicked view
 * to onclick, which tells them apart by id. The binding keeps both clickable views, so that
 * unbind() can detach their listeners after it nulls every bound field.
 */
package com.seltetix.liaoqu.ui.funds.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.wedgit.CornerImageView;

public class RecordInfoActivity_ViewBinding<T extends RecordInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind() can remove the back image's listener; the activity's own backView field is
   * nulled separately.
   */
  private View backIconView;

  /**
   * Kept in the same way for the help label's listener.
   */
  private View helpView;

  public RecordInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing; castView then requires
    // the view to be an ImageView.
    view = finder.findRequiredView(source, R.id.iv_record_info_back, "field 'backView' and method 'onclick'");
    target.backView = finder.castView(view, R.id.iv_record_info_back, "field 'backView'", ImageView.class);
    backIconView = view;
    // The debouncing listener drops rapid repeat clicks before it forwards to onclick, which
    // finishes the activity for this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Each of these throws if its view is missing or is of another type, so the layout must
    // contain all of them.
    target.header = finder.findRequiredViewAsType(source, R.id.ll_record_info_header, "field 'header'", LinearLayout.class);
    target.avatar = finder.findRequiredViewAsType(source, R.id.civ_record_info_avatar, "field 'avatar'", CornerImageView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.tv_record_info_name, "field 'name'", TextView.class);
    target.id = finder.findRequiredViewAsType(source, R.id.tv_record_info_id, "field 'id'", TextView.class);
    target.recordId = finder.findRequiredViewAsType(source, R.id.tv_record_info_record_id, "field 'recordId'", TextView.class);
    target.changeType = finder.findRequiredViewAsType(source, R.id.tv_record_info_genre, "field 'changeType'", TextView.class);
    target.recordType = finder.findRequiredViewAsType(source, R.id.tv_record_info_type, "field 'recordType'", TextView.class);
    target.recordMoney = finder.findRequiredViewAsType(source, R.id.tv_record_info_money, "field 'recordMoney'", TextView.class);
    target.number = finder.findRequiredViewAsType(source, R.id.ll_record_info_number, "field 'number'", LinearLayout.class);
    target.description = finder.findRequiredViewAsType(source, R.id.tv_record_info_description, "field 'description'", TextView.class);
    target.count = finder.findRequiredViewAsType(source, R.id.tv_record_info_count, "field 'count'", TextView.class);
    target.time = finder.findRequiredViewAsType(source, R.id.tv_record_info_time, "field 'time'", TextView.class);
    target.contentView = finder.findRequiredViewAsType(source, R.id.ll_record_info_content, "field 'contentView'", LinearLayout.class);
    target.content = finder.findRequiredViewAsType(source, R.id.tv_record_info_content, "field 'content'", TextView.class);
    // The help label is first found as a plain view so the same instance can be stored in helpView
    // and given a listener; a click on it makes onclick call staff().
    view = finder.findRequiredView(source, R.id.tv_record_info_help, "field 'help' and method 'onclick'");
    target.help = finder.castView(view, R.id.tv_record_info_help, "field 'help'", TextView.class);
    helpView = view;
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
    // A second unbind() throws here instead of calling setOnClickListener on the already-null
    // backIconView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backView = null;
    target.header = null;
    target.avatar = null;
    target.name = null;
    target.id = null;
    target.recordId = null;
    target.changeType = null;
    target.recordType = null;
    target.recordMoney = null;
    target.number = null;
    target.description = null;
    target.count = null;
    target.time = null;
    target.contentView = null;
    target.content = null;
    target.help = null;

    // The listeners capture target, so removing them stops the views from keeping the activity
    // reachable.
    backIconView.setOnClickListener(null);
    backIconView = null;

    helpView.setOnClickListener(null);
    helpView = null;

    // Clearing target marks this binding as used, which the check above relies on.
    this.target = null;
  }
}
