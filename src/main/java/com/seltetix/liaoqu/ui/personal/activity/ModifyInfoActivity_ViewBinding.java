/*
 * Wires the profile-editing screen's views into a ModifyInfoActivity and routes their clicks to
 * its handler methods. The constructor looks up each view by resource id through the Finder, casts
 * it to the field's widget type and stores it on the target. For each of the eleven clickable
 * views, it also keeps the view in a private field and attaches a DebouncingOnClickListener that
 * calls one no-argument method on the target. unbind reverses this: it nulls every bound field,
 * detaches each stored listener and drops the target, so it can succeed only once per binding.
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
import com.seltetix.liaoqu.wedgit.CornerImageView;

/**
 * The type parameter lets the binding accept ModifyInfoActivity or any subclass of it, while the
 * fields and handlers it touches stay those declared on ModifyInfoActivity.
 */
public class ModifyInfoActivity_ViewBinding<T extends ModifyInfoActivity> implements Unbinder {
  /**
   * Non-null from construction until the end of unbind; unbind reads a null here as a second call
   * and throws.
   */
  protected T target;

  /**
   * Each private View field holds one clickable view only so that unbind can remove its listener;
   * avatarOver and the two EditTexts have no click handler and get no such field.
   */
  private View view2131755202;

  private View view2131755204;

  private View view2131755213;

  private View view2131755214;

  private View view2131755215;

  private View view2131755216;

  private View view2131755205;

  private View view2131755208;

  private View view2131755209;

  private View view2131755211;

  private View view2131755212;

  /**
   * Every id looked up here must exist in the layout with a compatible class, because
   * findRequiredView and castView throw on a missing view or a wrong type, quoting the description
   * string that names the field and method.
   */
  public ModifyInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // One local is reused for every clickable view, so each lookup's result is copied into its own
    // private field before the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.iv_modify_back, "field 'back' and method 'back'");
    target.back = finder.castView(view, R.id.iv_modify_back, "field 'back'", ImageView.class);
    view2131755202 = view;
    // The debounce state in DebouncingOnClickListener is shared by all such listeners, so a rapid
    // double tap runs back() once, and two taps on different views in the same frame also count as
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is ignored because each listener here targets a single dedicated
        // method.
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_modify_save, "field 'save' and method 'saveInfo'");
    target.save = finder.castView(view, R.id.tv_modify_save, "field 'save'", TextView.class);
    view2131755204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_modify_sex, "field 'sexTextView' and method 'selectSex'");
    target.sexTextView = finder.castView(view, R.id.tv_modify_sex, "field 'sexTextView'", TextView.class);
    view2131755213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectSex();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_modify_birthday, "field 'birthdayTextView' and method 'selectBirthday'");
    target.birthdayTextView = finder.castView(view, R.id.tv_modify_birthday, "field 'birthdayTextView'", TextView.class);
    view2131755214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectBirthday();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_modify_area, "field 'areaTextView' and method 'selectArea'");
    target.areaTextView = finder.castView(view, R.id.tv_modify_area, "field 'areaTextView'", TextView.class);
    view2131755215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectArea();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_modify_profession, "field 'professionTextView' and method 'selectProfession'");
    target.professionTextView = finder.castView(view, R.id.tv_modify_profession, "field 'professionTextView'", TextView.class);
    view2131755216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectProfession();
      }
    });
    // castView requires the view with this id to be a CornerImageView or a subclass of it; a plain
    // ImageView in the layout would make binding throw.
    view = finder.findRequiredView(source, R.id.iv_modify_avatar, "field 'avatar' and method 'changeAvatar'");
    target.avatar = finder.castView(view, R.id.iv_modify_avatar, "field 'avatar'", CornerImageView.class);
    view2131755205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeAvatar();
      }
    });
    // findRequiredViewAsType does lookup and cast in one step, because avatarOver needs no
    // listener and so nothing has to be kept for unbind.
    target.avatarOver = finder.findRequiredViewAsType(source, R.id.iv_modify_avatar_icon, "field 'avatarOver'", ImageView.class);
    // The nickname row has a start view and a clear view, each bound to its own handler; the
    // introduction row below follows the same pattern.
    view = finder.findRequiredView(source, R.id.iv_modify_nick_start, "field 'inputNick' and method 'startInputNick'");
    target.inputNick = finder.castView(view, R.id.iv_modify_nick_start, "field 'inputNick'", ImageView.class);
    view2131755208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startInputNick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_modify_nick_clear, "field 'clearNick' and method 'clearNick'");
    target.clearNick = finder.castView(view, R.id.iv_modify_nick_clear, "field 'clearNick'", ImageView.class);
    view2131755209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearNick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_modify_introduction_start, "field 'inputIntroduction' and method 'startInputIntroduction'");
    target.inputIntroduction = finder.castView(view, R.id.iv_modify_introduction_start, "field 'inputIntroduction'", ImageView.class);
    view2131755211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startInputIntroduction();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_modify_introduction_clear, "field 'clearIntroduction' and method 'clearIntroduction'");
    target.clearIntroduction = finder.castView(view, R.id.iv_modify_introduction_clear, "field 'clearIntroduction'", ImageView.class);
    view2131755212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearIntroduction();
      }
    });
    // The two EditTexts are bound as fields only, with no listener attached here.
    target.nicknameEditText = finder.findRequiredViewAsType(source, R.id.et_modify_nick_name, "field 'nicknameEditText'", EditText.class);
    target.introductionEditText = finder.findRequiredViewAsType(source, R.id.et_modify_introduction, "field 'introductionEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments, activity code that reads any bound field gets null, so handlers
    // must not run after unbind.
    target.back = null;
    target.save = null;
    target.sexTextView = null;
    target.birthdayTextView = null;
    target.areaTextView = null;
    target.professionTextView = null;
    target.avatar = null;
    target.avatarOver = null;
    target.inputNick = null;
    target.clearNick = null;
    target.inputIntroduction = null;
    target.clearIntroduction = null;
    target.nicknameEditText = null;
    target.introductionEditText = null;

    // Removing the listeners drops the anonymous classes, which capture the target, so the views
    // no longer hold a reference to the activity.
    view2131755202.setOnClickListener(null);
    view2131755202 = null;
    view2131755204.setOnClickListener(null);
    view2131755204 = null;
    view2131755213.setOnClickListener(null);
    view2131755213 = null;
    view2131755214.setOnClickListener(null);
    view2131755214 = null;
    view2131755215.setOnClickListener(null);
    view2131755215 = null;
    view2131755216.setOnClickListener(null);
    view2131755216 = null;
    view2131755205.setOnClickListener(null);
    view2131755205 = null;
    view2131755208.setOnClickListener(null);
    view2131755208 = null;
    view2131755209.setOnClickListener(null);
    view2131755209 = null;
    view2131755211.setOnClickListener(null);
    view2131755211 = null;
    view2131755212.setOnClickListener(null);
    view2131755212 = null;
    // Cleared last, so a later unbind call sees null and throws instead of touching views again.
    this.target = null;
  }
}
