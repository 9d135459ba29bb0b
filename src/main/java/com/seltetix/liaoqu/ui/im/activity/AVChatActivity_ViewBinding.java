/*
 * Wires the call screen's layout to an AVChatActivity. The constructor looks up each required view
 * by resource id and stores it in the activity's field. It also attaches a debounced click
 * listener to fifteen of those views, each forwarding to the activity's single onclick method. The
 * clickable views are kept in private fields so that unbind can later detach their listeners.
 * unbind reverses the process: it nulls the activity's fields, removes the listeners and drops the
 * target. It may run only once per binding, and the activity's view fields hold views only between
 * construction and unbind.
 */
package com.seltetix.liaoqu.ui.im.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.seltetix.liaoqu.R;

/**
 * Generic over subclasses of AVChatActivity so the same binding fills the fields a subclass
 * inherits. target becomes null once unbind has run, and that is how a second unbind is detected.
 */
public class AVChatActivity_ViewBinding<T extends AVChatActivity> implements Unbinder {
  protected T target;

  /**
   * Each of the following View fields holds a view that received a click listener. They are kept
   * only so unbind can detach that listener; views bound without a listener need no such field.
   */
  private View refuseBtnView;

  private View acceptBtnView;

  private View compereFollowView;

  private View compereChangeView;

  private View compereHangupView;

  private View switchCameraView;

  private View cancelCallView;

  private View closeMikeView;

  private View operationSendGiftView;

  private View operationCloseCameraView;

  private View operationFollowView;

  private View operationSwitchView;

  private View giftNumberView;

  private View giftSubmitView;

  private View rechargeView;

  /**
   * Every lookup runs eagerly. If any id is missing from the source, or a view has the wrong type,
   * ButterKnife throws and construction stops partway, with the fields assigned so far already set
   * on the target. The quoted strings only name the field or method in those error messages.
   */
  public AVChatActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused scratch variable: each clickable view is first fetched as a plain View so the
    // listener can be attached, then cast separately for its typed field.
    View view;
    // Fields bound with findRequiredView alone are stored as plain View with no type check.
    // findRequiredViewAsType, used for the ImageView, TextView and other typed fields, adds a cast
    // check that throws on a mismatch.
    target.surfaceView = finder.findRequiredView(source, R.id.avchat_surface_layout, "field 'surfaceView'");
    target.incomingView = finder.findRequiredView(source, R.id.view_incoming, "field 'incomingView'");
    target.userAvatar = finder.findRequiredViewAsType(source, R.id.iv_incoming_avatar, "field 'userAvatar'", ImageView.class);
    target.userNick = finder.findRequiredViewAsType(source, R.id.tv_incoming_nick, "field 'userNick'", TextView.class);
    target.userLevel = finder.findRequiredViewAsType(source, R.id.tv_incoming_level, "field 'userLevel'", TextView.class);
    // The pattern repeated for every clickable view: look it up, cast it into the activity field,
    // remember the raw view for unbind, then install a listener.
    view = finder.findRequiredView(source, R.id.iv_avchat_incoming_refuse, "field 'refuseBtn' and method 'onclick'");
    target.refuseBtn = finder.castView(view, R.id.iv_avchat_incoming_refuse, "field 'refuseBtn'", ImageView.class);
    refuseBtnView = view;
    // DebouncingOnClickListener drops any debounced click that arrives before the main thread has
    // re-enabled clicks after the previous one, so a fast double tap reaches onclick once. Every
    // listener in this constructor calls the same onclick with the clicked view, so the activity
    // must tell the buttons apart by that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_avchat_incoming_accept, "field 'acceptBtn' and method 'onclick'");
    target.acceptBtn = finder.castView(view, R.id.iv_avchat_incoming_accept, "field 'acceptBtn'", ImageView.class);
    acceptBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The compere-side views follow; their follow, camera-change and hangup buttons also route to
    // the shared onclick.
    target.compereView = finder.findRequiredView(source, R.id.view_incoming_success, "field 'compereView'");
    target.compereTime = finder.findRequiredViewAsType(source, R.id.tv_avchat_compere_time, "field 'compereTime'", TextView.class);
    target.compereGiftMoney = finder.findRequiredViewAsType(source, R.id.tv_avchat_compere_money, "field 'compereGiftMoney'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_avchat_compere_follow, "field 'compereFollow' and method 'onclick'");
    target.compereFollow = finder.castView(view, R.id.iv_avchat_compere_follow, "field 'compereFollow'", ImageView.class);
    compereFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_avchat_compere_change_camera, "field 'compereChange' and method 'onclick'");
    target.compereChange = finder.castView(view, R.id.iv_avchat_compere_change_camera, "field 'compereChange'", ImageView.class);
    compereChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_avchat_compere_hangup, "field 'compereHangup' and method 'onclick'");
    target.compereHangup = finder.castView(view, R.id.iv_avchat_compere_hangup, "field 'compereHangup'", ImageView.class);
    compereHangupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // switchCamera here and operationSwitch further down are distinct views with different ids,
    // both forwarding to onclick, so onclick has to handle both ids.
    target.outgoingView = finder.findRequiredView(source, R.id.view_outgoing, "field 'outgoingView'");
    target.outgoingTopBefore = finder.findRequiredView(source, R.id.view_outgoing_top_before, "field 'outgoingTopBefore'");
    view = finder.findRequiredView(source, R.id.iv_outgoing_switch_camera, "field 'switchCamera' and method 'onclick'");
    target.switchCamera = finder.castView(view, R.id.iv_outgoing_switch_camera, "field 'switchCamera'", ImageView.class);
    switchCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.compereAvatar = finder.findRequiredViewAsType(source, R.id.iv_outgoing_avatar, "field 'compereAvatar'", ImageView.class);
    target.compereNick = finder.findRequiredViewAsType(source, R.id.tv_outgoing_name, "field 'compereNick'", TextView.class);
    target.outgoingTopAfter = finder.findRequiredView(source, R.id.view_outgoing_top_after, "field 'outgoingTopAfter'");
    target.userOverage = finder.findRequiredViewAsType(source, R.id.tv_avchat_user_overage, "field 'userOverage'", TextView.class);
    target.userTime = finder.findRequiredViewAsType(source, R.id.tv_avchat_user_time, "field 'userTime'", TextView.class);
    target.userGiftMoney = finder.findRequiredViewAsType(source, R.id.tv_avchat_user_send, "field 'userGiftMoney'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_outgoing_cancel, "field 'cancelCall' and method 'onclick'");
    target.cancelCall = finder.castView(view, R.id.iv_outgoing_cancel, "field 'cancelCall'", ImageView.class);
    cancelCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_outgoing_close_mike, "field 'closeMike' and method 'onclick'");
    target.closeMike = finder.castView(view, R.id.iv_outgoing_close_mike, "field 'closeMike'", ImageView.class);
    closeMikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.outBottom = finder.findRequiredView(source, R.id.view_avchat_out_bottom, "field 'outBottom'");
    // switchBlur is a SwitchCompat but gets no listener here; any reaction to toggling it has to
    // be attached by the activity itself.
    target.switchBlur = finder.findRequiredViewAsType(source, R.id.switch_outgoing_blur, "field 'switchBlur'", SwitchCompat.class);
    target.operationView = finder.findRequiredView(source, R.id.view_outgoing_operation, "field 'operationView'");
    view = finder.findRequiredView(source, R.id.iv_operation_send_gift, "field 'operationSendGift' and method 'onclick'");
    target.operationSendGift = finder.castView(view, R.id.iv_operation_send_gift, "field 'operationSendGift'", ImageView.class);
    operationSendGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_operation_close_camera, "field 'operationCloseCamera' and method 'onclick'");
    target.operationCloseCamera = finder.castView(view, R.id.iv_operation_close_camera, "field 'operationCloseCamera'", ImageView.class);
    operationCloseCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_operation_follow, "field 'operationFollow' and method 'onclick'");
    target.operationFollow = finder.castView(view, R.id.iv_operation_follow, "field 'operationFollow'", ImageView.class);
    operationFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_operation_switch_camera, "field 'operationSwitch' and method 'onclick'");
    target.operationSwitch = finder.castView(view, R.id.iv_operation_switch_camera, "field 'operationSwitch'", ImageView.class);
    operationSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // giftView is bound as a RecyclerView only; no adapter or layout manager is set here, so the
    // activity must configure it after binding.
    target.sendgiftView = finder.findRequiredView(source, R.id.view_send_gift, "field 'sendgiftView'");
    target.giftView = finder.findRequiredViewAsType(source, R.id.rv_avchat_gift, "field 'giftView'", RecyclerView.class);
    target.giftMoney = finder.findRequiredViewAsType(source, R.id.tv_avchat_gift_money, "field 'giftMoney'", TextView.class);
    // giftNumber, giftSubmit and recharge are TextViews rather than ImageViews, yet they follow
    // the same click-forwarding pattern into onclick.
    view = finder.findRequiredView(source, R.id.tv_avchat_gift_number, "field 'giftNumber' and method 'onclick'");
    target.giftNumber = finder.castView(view, R.id.tv_avchat_gift_number, "field 'giftNumber'", TextView.class);
    giftNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_avchat_gift_submit, "field 'giftSubmit' and method 'onclick'");
    target.giftSubmit = finder.castView(view, R.id.tv_avchat_gift_submit, "field 'giftSubmit'", TextView.class);
    giftSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_avchat_gift_recharge, "field 'recharge' and method 'onclick'");
    target.recharge = finder.castView(view, R.id.tv_avchat_gift_recharge, "field 'recharge'", TextView.class);
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The last six views are display-only and get no listener, which is why they have no matching
    // private View field.
    target.compereGift = finder.findRequiredViewAsType(source, R.id.rl_compere_gift, "field 'compereGift'", RelativeLayout.class);
    target.compereGiftType = finder.findRequiredViewAsType(source, R.id.iv_compere_gift_type, "field 'compereGiftType'", ImageView.class);
    target.compereGiftCount = finder.findRequiredViewAsType(source, R.id.iv_compere_gift_count, "field 'compereGiftCount'", ImageView.class);
    target.userGift = finder.findRequiredViewAsType(source, R.id.rl_user_gift, "field 'userGift'", RelativeLayout.class);
    target.userGiftType = finder.findRequiredViewAsType(source, R.id.iv_user_gift_type, "field 'userGiftType'", ImageView.class);
    target.userGiftCount = finder.findRequiredViewAsType(source, R.id.iv_user_gift_count, "field 'userGiftCount'", ImageView.class);
  }

  /**
   * A second call throws IllegalStateException, because the first call clears target at its end.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each view field on the activity lets the view hierarchy be released even if the
    // activity object lives on. Activity code that touches these fields after unbind will see
    // null.
    target.surfaceView = null;
    target.incomingView = null;
    target.userAvatar = null;
    target.userNick = null;
    target.userLevel = null;
    target.refuseBtn = null;
    target.acceptBtn = null;
    target.compereView = null;
    target.compereTime = null;
    target.compereGiftMoney = null;
    target.compereFollow = null;
    target.compereChange = null;
    target.compereHangup = null;
    target.outgoingView = null;
    target.outgoingTopBefore = null;
    target.switchCamera = null;
    target.compereAvatar = null;
    target.compereNick = null;
    target.outgoingTopAfter = null;
    target.userOverage = null;
    target.userTime = null;
    target.userGiftMoney = null;
    target.cancelCall = null;
    target.closeMike = null;
    target.outBottom = null;
    target.switchBlur = null;
    target.operationView = null;
    target.operationSendGift = null;
    target.operationCloseCamera = null;
    target.operationFollow = null;
    target.operationSwitch = null;
    target.sendgiftView = null;
    target.giftView = null;
    target.giftMoney = null;
    target.giftNumber = null;
    target.giftSubmit = null;
    target.recharge = null;
    target.compereGift = null;
    target.compereGiftType = null;
    target.compereGiftCount = null;
    target.userGift = null;
    target.userGiftType = null;
    target.userGiftCount = null;

    // Detaching the listeners stops late clicks from calling onclick on an activity whose view
    // fields are now null; each field is then cleared. These calls rely on the constructor having
    // completed, since only then are all fifteen fields set.
    refuseBtnView.setOnClickListener(null);
    refuseBtnView = null;
    acceptBtnView.setOnClickListener(null);
    acceptBtnView = null;
    compereFollowView.setOnClickListener(null);
    compereFollowView = null;
    compereChangeView.setOnClickListener(null);
    compereChangeView = null;
    compereHangupView.setOnClickListener(null);
    compereHangupView = null;
    switchCameraView.setOnClickListener(null);
    switchCameraView = null;
    cancelCallView.setOnClickListener(null);
    cancelCallView = null;
    closeMikeView.setOnClickListener(null);
    closeMikeView = null;
    operationSendGiftView.setOnClickListener(null);
    operationSendGiftView = null;
    operationCloseCameraView.setOnClickListener(null);
    operationCloseCameraView = null;
    operationFollowView.setOnClickListener(null);
    operationFollowView = null;
    operationSwitchView.setOnClickListener(null);
    operationSwitchView = null;
    giftNumberView.setOnClickListener(null);
    giftNumberView = null;
    giftSubmitView.setOnClickListener(null);
    giftSubmitView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;

    // Clearing target last marks the binding as spent, which is what the null check at the top
    // detects.
    this.target = null;
  }
}
