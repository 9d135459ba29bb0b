/*
 * Wires AlbumActivity's annotated fields to views found by id through the Finder, and routes
 * clicks on the back, add, modify, save and empty-add views to the activity's onClick. Each
 * clickable view is also kept in its own field so unbind can detach its listener. Unbind nulls the
 * target's fields, then this.target, so a second call throws.
 */
package com.seltetix.liaoqu.ui.personal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.seltetix.liaoqu.R;

public class AlbumActivity_ViewBinding<T extends com.seltetix.liaoqu.ui.personal.activity.AlbumActivity> implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Clickable views are held apart from the target's fields so unbind can still reach them to
   * remove listeners.
   */
  private View view2131755146;

  private View view2131755147;

  private View view2131755148;

  private View view2131755149;

  private View view2131755758;

  public AlbumActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Required lookups fail when the id is absent from the layout; the quoted description names
    // the field and method for that error message.
    target.albumView = finder.findRequiredViewAsType(source, R.id.rv_album, "field 'albumView'", RecyclerView.class);
    target.emptyView = finder.findRequiredView(source, R.id.album_empty, "field 'emptyView'");
    View view;
    // One local is reused per clickable id: found, cast into the field, stored, then given a
    // listener that forwards to AlbumActivity.onClick.
    view = finder.findRequiredView(source, R.id.iv_album_back, "field 'backView' and method 'onClick'");
    target.backView = finder.castView(view, R.id.iv_album_back, "field 'backView'", ImageView.class);
    view2131755146 = view;
    // DebouncingOnClickListener suppresses immediate repeat clicks, so a rapid double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_album_add, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = finder.castView(view, R.id.tv_album_add, "field 'btnAdd'", TextView.class);
    view2131755147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_album_modify, "field 'btnModify' and method 'onClick'");
    target.btnModify = finder.castView(view, R.id.tv_album_modify, "field 'btnModify'", TextView.class);
    view2131755148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_album_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = finder.castView(view, R.id.tv_album_save, "field 'btnSave'", TextView.class);
    view2131755149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The tip has no click handler, so it is bound as a field only.
    target.tip = finder.findRequiredViewAsType(source, R.id.tv_album_tip, "field 'tip'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_album_empty_add, "field 'addPhotoView' and method 'onClick'");
    target.addPhotoView = finder.castView(view, R.id.iv_album_empty_add, "field 'addPhotoView'", ImageView.class);
    view2131755758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.albumView = null;
    target.emptyView = null;
    target.backView = null;
    target.btnAdd = null;
    target.btnModify = null;
    target.btnSave = null;
    target.tip = null;
    target.addPhotoView = null;

    // Listeners are removed before the references are dropped so these views no longer call into
    // the activity.
    view2131755146.setOnClickListener(null);
    view2131755146 = null;
    view2131755147.setOnClickListener(null);
    view2131755147 = null;
    view2131755148.setOnClickListener(null);
    view2131755148 = null;
    view2131755149.setOnClickListener(null);
    view2131755149 = null;
    view2131755758.setOnClickListener(null);
    view2131755758 = null;

    this.target = null;
  }
}
