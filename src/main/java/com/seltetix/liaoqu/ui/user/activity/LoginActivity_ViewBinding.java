/*
 * Connects LoginActivity's annotated fields to views found in a source, and routes clicks on ten
 * of those views to onclick. The constructor looks up each view with the Finder and casts it to
 * the field's type. Each clickable view is kept in a view2131755… field and given a
 * DebouncingOnClickListener. unbind reverses this by nulling the activity's fields and clearing
 * those listeners, so it must follow construction and may run only once.
 */
package com.seltetix.liaoqu.ui.user.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.seltetix.liaoqu.R;

/**
 * target stays set until unbind. The view2131755… fields keep the clickable views so their
 * listeners can still be detached after the activity's own fields are nulled.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View view2131755175;

  private View view2131755178;

  private View view2131755180;

  private View view2131755183;

  private View view2131755186;

  private View view2131755188;

  private View view2131755191;

  private View view2131755195;

  private View view2131755185;

  private View view2131755194;

  /**
   * Every lookup is required: if a view is missing from source, the Finder throws with the
   * description string naming the field. A layout that drops one of these ids therefore fails at
   * bind time instead of leaving a null field.
   */
  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once, cast for the field, and kept
    // for unbind.
    view = finder.findRequiredView(source, R.id.iv_login_close, "field 'close' and method 'onclick'");
    target.close = finder.castView(view, R.id.iv_login_close, "field 'close'", ImageView.class);
    view2131755175 = view;
    // A DebouncingOnClickListener ignores clicks that arrive before its posted re-enable has run,
    // so a fast double tap reaches onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Plain fields with no click handler use findRequiredViewAsType, which finds and casts in one
    // step; no reference is kept here.
    target.enterPhoneLayout = finder.findRequiredViewAsType(source, R.id.ll_login_or_register, "field 'enterPhoneLayout'", LinearLayout.class);
    target.phoneView = finder.findRequiredViewAsType(source, R.id.et_login_phone, "field 'phoneView'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_login_next, "field 'benNext' and method 'onclick'");
    target.benNext = finder.castView(view, R.id.tv_login_next, "field 'benNext'", TextView.class);
    view2131755178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.loginLayout = finder.findRequiredViewAsType(source, R.id.ll_login_registered, "field 'loginLayout'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.iv_login_back, "field 'loginBack' and method 'onclick'");
    target.loginBack = finder.castView(view, R.id.iv_login_back, "field 'loginBack'", ImageView.class);
    view2131755180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.loginPhoneView = finder.findRequiredViewAsType(source, R.id.tv_login_phone, "field 'loginPhoneView'", TextView.class);
    target.loginPasswordView = finder.findRequiredViewAsType(source, R.id.et_login_password, "field 'loginPasswordView'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_login_forgot_pass, "field 'btnForgotPassword' and method 'onclick'");
    target.btnForgotPassword = finder.castView(view, R.id.tv_login_forgot_pass, "field 'btnForgotPassword'", TextView.class);
    view2131755183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_submit, "field 'btnLogin' and method 'onclick'");
    target.btnLogin = finder.castView(view, R.id.tv_login_submit, "field 'btnLogin'", TextView.class);
    view2131755186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.registerLayout = finder.findRequiredViewAsType(source, R.id.ll_login_register, "field 'registerLayout'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.iv_register_back, "field 'registerBack' and method 'onclick'");
    target.registerBack = finder.castView(view, R.id.iv_register_back, "field 'registerBack'", ImageView.class);
    view2131755188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.registerPhoneView = finder.findRequiredViewAsType(source, R.id.tv_register_phone, "field 'registerPhoneView'", TextView.class);
    target.registerPassword = finder.findRequiredViewAsType(source, R.id.et_register_password, "field 'registerPassword'", EditText.class);
    target.verifyCodeEditText = finder.findRequiredViewAsType(source, R.id.et_register_code, "field 'verifyCodeEditText'", EditText.class);
    // countDown is both the countdown label and the resend button, so this one view drives the
    // tv_login_ver_time case in onclick.
    view = finder.findRequiredView(source, R.id.tv_login_ver_time, "field 'countDown' and method 'onclick'");
    target.countDown = finder.castView(view, R.id.tv_login_ver_time, "field 'countDown'", TextView.class);
    view2131755191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register_login, "field 'btnRegister' and method 'onclick'");
    target.btnRegister = finder.castView(view, R.id.tv_register_login, "field 'btnRegister'", TextView.class);
    view2131755195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // No click listener is bound to the agreement boxes; LoginActivity attaches its own
    // OnCheckedChangeListeners in initEventAndData.
    target.loginCheckBox = finder.findRequiredViewAsType(source, R.id.cb_login_agree_protocol, "field 'loginCheckBox'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.tv_login_liaoqu_protocol, "field 'loginProtocolView' and method 'onclick'");
    target.loginProtocolView = finder.castView(view, R.id.tv_login_liaoqu_protocol, "field 'loginProtocolView'", TextView.class);
    view2131755185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.registerCheckBox = finder.findRequiredViewAsType(source, R.id.cb_register_agree_protocol, "field 'registerCheckBox'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.tv_register_liaoqu_protocol, "field 'registerProtocolView' and method 'onclick'");
    target.registerProtocolView = finder.castView(view, R.id.tv_register_liaoqu_protocol, "field 'registerProtocolView'", TextView.class);
    view2131755194 = view;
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
    // A second call throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields drops the activity's references to every bound view.
    target.close = null;
    target.enterPhoneLayout = null;
    target.phoneView = null;
    target.benNext = null;
    target.loginLayout = null;
    target.loginBack = null;
    target.loginPhoneView = null;
    target.loginPasswordView = null;
    target.btnForgotPassword = null;
    target.btnLogin = null;
    target.registerLayout = null;
    target.registerBack = null;
    target.registerPhoneView = null;
    target.registerPassword = null;
    target.verifyCodeEditText = null;
    target.countDown = null;
    target.btnRegister = null;
    target.loginCheckBox = null;
    target.loginProtocolView = null;
    target.registerCheckBox = null;
    target.registerProtocolView = null;

    // The listeners refer to target, so clearing them cuts each view's link back to the activity.
    view2131755175.setOnClickListener(null);
    view2131755175 = null;
    view2131755178.setOnClickListener(null);
    view2131755178 = null;
    view2131755180.setOnClickListener(null);
    view2131755180 = null;
    view2131755183.setOnClickListener(null);
    view2131755183 = null;
    view2131755186.setOnClickListener(null);
    view2131755186 = null;
    view2131755188.setOnClickListener(null);
    view2131755188 = null;
    view2131755191.setOnClickListener(null);
    view2131755191 = null;
    view2131755195.setOnClickListener(null);
    view2131755195 = null;
    view2131755185.setOnClickListener(null);
    view2131755185 = null;
    view2131755194.setOnClickListener(null);
    view2131755194 = null;

    // Marks the binding as cleared for the check at the top of unbind.
    this.target = null;
  }
}
