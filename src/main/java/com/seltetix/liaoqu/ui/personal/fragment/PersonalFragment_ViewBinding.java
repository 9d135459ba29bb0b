/*
 * Connects PersonalFragment's annotated fields and click handlers to views in its layout, and
 * later disconnects them. The constructor looks up each view by resource id through the supplied
 * Finder, casts it to the field's type and stores it on the fragment. Each of the eleven clickable
 * views also gets a debouncing listener that calls the matching fragment method, and the view is
 * kept in a private field. unbind reverses all of this exactly once: it nulls all twenty-three
 * fragment fields, removes every stored listener and drops the target, and a second call throws.
 */
package com.seltetix.liaoqu.ui.personal.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.wedgit.CornerImageView;
import com.sccomponents.widgets.ScArcGauge;

public class PersonalFragment_ViewBinding<T extends PersonalFragment> implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each View field below holds one click-bound view, so unbind can remove its listener without
   * another lookup.
   */
  private View view2131755370;

  private View view2131755371;

  private View view2131755378;

  private View view2131755381;

  private View view2131755382;

  private View view2131755383;

  private View view2131755384;

  private View view2131755386;

  private View view2131755387;

  private View view2131755388;

  private View view2131755389;

  public PersonalFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view, from its lookup until its listener is set.
    View view;
    // findRequiredViewAsType throws with a message naming the field when the id is missing from
    // the source or the view has another type, so a layout change fails at bind time rather than
    // as a later null.
    target.scArcGauge = finder.findRequiredViewAsType(source, R.id.gauge, "field 'scArcGauge'", ScArcGauge.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.srl_personal, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.avatar = finder.findRequiredViewAsType(source, R.id.iv_personal_avatar, "field 'avatar'", CornerImageView.class);
    target.nickName = finder.findRequiredViewAsType(source, R.id.tv_personal_name, "field 'nickName'", TextView.class);
    target.id = finder.findRequiredViewAsType(source, R.id.tv_personal_id, "field 'id'", TextView.class);
    target.introduction = finder.findRequiredViewAsType(source, R.id.tv_personal_introduction, "field 'introduction'", TextView.class);
    target.totalExp = finder.findRequiredViewAsType(source, R.id.tv_personal_exp, "field 'totalExp'", TextView.class);
    target.needExp = finder.findRequiredViewAsType(source, R.id.tv_personal_need, "field 'needExp'", TextView.class);
    target.level = finder.findRequiredViewAsType(source, R.id.tv_personal_level, "field 'level'", TextView.class);
    target.fansCount = finder.findRequiredViewAsType(source, R.id.tv_personal_fans, "field 'fansCount'", TextView.class);
    target.balance = finder.findRequiredViewAsType(source, R.id.tv_personal_balance, "field 'balance'", TextView.class);
    target.status = finder.findRequiredViewAsType(source, R.id.tv_personal_compere_status, "field 'status'", TextView.class);
    // Clickable views are found once and then cast, so the same View object fills the field and
    // receives the listener; the description names both the field and the method for the error
    // message.
    view = finder.findRequiredView(source, R.id.ll_personal_show, "field 'show' and method 'showDetail'");
    target.show = finder.castView(view, R.id.ll_personal_show, "field 'show'", LinearLayout.class);
    view2131755370 = view;
    // The anonymous listener captures target, which is why unbind must detach it; ButterKnife's
    // debouncing base class drops rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDetail();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_personal_modify, "field 'btnModify' and method 'jumpToModifyInfo'");
    target.btnModify = finder.castView(view, R.id.ll_personal_modify, "field 'btnModify'", LinearLayout.class);
    view2131755371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToModifyInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_personal_wallet, "field 'walletView' and method 'jumpToWallet'");
    target.walletView = finder.castView(view, R.id.ll_personal_wallet, "field 'walletView'", LinearLayout.class);
    view2131755378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToWallet();
      }
    });
    // Recharge and withdraw both get listeners, even though showContent makes only one of them
    // visible for a given load.
    view = finder.findRequiredView(source, R.id.tv_personal_recharge, "field 'btnRecharge' and method 'jumpToRecharge'");
    target.btnRecharge = finder.castView(view, R.id.tv_personal_recharge, "field 'btnRecharge'", TextView.class);
    view2131755381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToRecharge();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_personal_withdraw, "field 'btnWithdraw' and method 'jumpToWithdraw'");
    target.btnWithdraw = finder.castView(view, R.id.tv_personal_withdraw, "field 'btnWithdraw'", TextView.class);
    view2131755382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToWithdraw();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_personal_album, "field 'btnAlbum' and method 'jumpToAlbum'");
    target.btnAlbum = finder.castView(view, R.id.tv_personal_album, "field 'btnAlbum'", TextView.class);
    view2131755383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToAlbum();
      }
    });
    // Auth clicks reach jumpToCompereAuth, which uses the cached bean to choose between a toast
    // and the apply screen.
    view = finder.findRequiredView(source, R.id.ll_personal_auth, "field 'btnAuth' and method 'jumpToCompereAuth'");
    target.btnAuth = finder.castView(view, R.id.ll_personal_auth, "field 'btnAuth'", LinearLayout.class);
    view2131755384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToCompereAuth();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_personal_share, "field 'btnShare' and method 'jumpToShare'");
    target.btnShare = finder.castView(view, R.id.tv_personal_share, "field 'btnShare'", TextView.class);
    view2131755386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToShare();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_personal_blacklist, "field 'btnBlackList' and method 'jumpToBlackList'");
    target.btnBlackList = finder.castView(view, R.id.tv_personal_blacklist, "field 'btnBlackList'", TextView.class);
    view2131755387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToBlackList();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_personal_feedback, "field 'btnFeedback' and method 'jumpToFeedback'");
    target.btnFeedback = finder.castView(view, R.id.tv_personal_feedback, "field 'btnFeedback'", TextView.class);
    view2131755388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToFeedback();
      }
    });
    // The last click binding; the fields now set on the fragment match the twenty-three that
    // unbind clears.
    view = finder.findRequiredView(source, R.id.tv_personal_setting, "field 'btnSetting' and method 'jumpToSetting'");
    target.btnSetting = finder.castView(view, R.id.tv_personal_setting, "field 'btnSetting'", TextView.class);
    view2131755389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToSetting();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field to a local, so the null check and all the field clears act on one
    // reference.
    T target = this.target;
    // this.target is nulled at the end, so a second unbind throws here instead of failing on a
    // nulled view field below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fragment's view references lets the views be collected while the fragment
    // object lives on; fragment code that touches them afterwards sees null.
    target.scArcGauge = null;
    target.refreshLayout = null;
    target.avatar = null;
    target.nickName = null;
    target.id = null;
    target.introduction = null;
    target.totalExp = null;
    target.needExp = null;
    target.level = null;
    target.fansCount = null;
    target.balance = null;
    target.status = null;
    target.show = null;
    target.btnModify = null;
    target.walletView = null;
    target.btnRecharge = null;
    target.btnWithdraw = null;
    target.btnAlbum = null;
    target.btnAuth = null;
    target.btnShare = null;
    target.btnBlackList = null;
    target.btnFeedback = null;
    target.btnSetting = null;

    // Every listener holds target, so detaching it and dropping the stored view frees the fragment
    // from the view tree; these eleven pairs match the eleven listeners set in the constructor.
    view2131755370.setOnClickListener(null);
    view2131755370 = null;
    view2131755371.setOnClickListener(null);
    view2131755371 = null;
    view2131755378.setOnClickListener(null);
    view2131755378 = null;
    view2131755381.setOnClickListener(null);
    view2131755381 = null;
    view2131755382.setOnClickListener(null);
    view2131755382 = null;
    view2131755383.setOnClickListener(null);
    view2131755383 = null;
    view2131755384.setOnClickListener(null);
    view2131755384 = null;
    view2131755386.setOnClickListener(null);
    view2131755386 = null;
    view2131755387.setOnClickListener(null);
    view2131755387 = null;
    view2131755388.setOnClickListener(null);
    view2131755388 = null;
    view2131755389.setOnClickListener(null);
    view2131755389 = null;

    // Marks this binding as spent for the check at the top of unbind.
    this.target = null;
  }
}
