/*
 * The constructor stores the back icon, the input and the search label in SearchActivity's fields.
 * It sends clicks on the icon and label to onclick and editor actions on the input to search. The
 * three views are kept in view2131755246, view2131755247 and view2131755248, so unbind can remove
 * each listener before it clears every field and the target.
 */
package com.seltetix.liaoqu.ui.system.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.seltetix.liaoqu.R;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  private View view2131755246;

  private View view2131755247;

  private View view2131755248;

  public SearchActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_search_back, "field 'backView' and method 'onclick'");
    target.backView = finder.castView(view, R.id.iv_search_back, "field 'backView'", ImageView.class);
    view2131755246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_search, "field 'editText' and method 'search'");
    target.editText = finder.castView(view, R.id.et_search, "field 'editText'", EditText.class);
    view2131755247 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The action id and key event are not passed on, and search's return value becomes the
        // listener's, so the action counts as handled whenever search returns true.
        return target.search();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "field 'btn' and method 'onclick'");
    target.btn = finder.castView(view, R.id.tv_search, "field 'btn'", TextView.class);
    view2131755248 = view;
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
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backView = null;
    target.editText = null;
    target.btn = null;

    view2131755246.setOnClickListener(null);
    view2131755246 = null;
    ((TextView) view2131755247).setOnEditorActionListener(null);
    view2131755247 = null;
    view2131755248.setOnClickListener(null);
    view2131755248 = null;

    this.target = null;
  }
}
