/*
 * Finds the user detail screen's views by resource id and stores them in the target activity's
 * fields. It also sends clicks from six of those views to the activity's one onClick method. All
 * lookups are required, so the constructor must run once the activity's layout holds every listed
 * id. unbind undoes the work in a fixed order: it clears each field, then removes each click
 * listener through the saved view references, then drops the target so a second call fails.
 */
package com.seltetix.liaoqu.ui.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.wedgit.CornerImageView;
import com.seltetix.liaoqu.wedgit.scrollview.ObservableScrollView;

public class UserDetailActivity_ViewBinding<T extends UserDetailActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; it stays non-null from construction until unbind, and null
   * here is how unbind detects that bindings were already cleared.
   */
  protected T target;

  /**
   * This field and the five below hold the only views that get a click listener; unbind needs them
   * to detach those listeners, because the activity's own fields are nulled first.
   */
  private View view2131755304;

  private View view2131755306;

  private View view2131755284;

  private View view2131755311;

  private View view2131755308;

  private View view2131755310;

  /**
   * source is what finder searches for the ids. A missing id or a view of the wrong type throws
   * here, so removing or retyping one of these views in the layout fails at bind time, not on
   * later use.
   */
  public UserDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.root = finder.findRequiredViewAsType(source, R.id.rl_detail_root, "field 'root'", RelativeLayout.class);
    target.bg = finder.findRequiredViewAsType(source, R.id.iv_user_detail_bg, "field 'bg'", ImageView.class);
    target.header = finder.findRequiredViewAsType(source, R.id.rl_detail_title, "field 'header'", RelativeLayout.class);
    // Fetched untyped first so the same instance can be cast into the field and also receive the
    // listener; the description string names both field and method for the error message.
    view = finder.findRequiredView(source, R.id.iv_user_detail_back, "field 'backView' and method 'onClick'");
    target.backView = finder.castView(view, R.id.iv_user_detail_back, "field 'backView'", ImageView.class);
    view2131755304 = view;
    // Filters rapid repeat clicks before calling doClick; every clickable view here forwards to
    // the same target.onClick, so that method must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_user_detail_more, "field 'moreView' and method 'onClick'");
    target.moreView = finder.castView(view, R.id.iv_user_detail_more, "field 'moreView'", ImageView.class);
    view2131755306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound without a click handler need no saved reference, since unbind only has to null
    // the activity field.
    target.pageName = finder.findRequiredViewAsType(source, R.id.tv_user_detail_page, "field 'pageName'", TextView.class);
    view = finder.findRequiredView(source, R.id.civ_user_detail_avatar, "field 'avatar' and method 'onClick'");
    target.avatar = finder.castView(view, R.id.civ_user_detail_avatar, "field 'avatar'", CornerImageView.class);
    view2131755284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cast to ObservableScrollView, so the layout must use that class for this id, not a plain
    // ScrollView.
    target.scrollView = finder.findRequiredViewAsType(source, R.id.sv_user_detail, "field 'scrollView'", ObservableScrollView.class);
    target.nickName = finder.findRequiredViewAsType(source, R.id.tv_user_detail_nickname, "field 'nickName'", TextView.class);
    target.age = finder.findRequiredViewAsType(source, R.id.tv_user_detail_age, "field 'age'", TextView.class);
    target.fans = finder.findRequiredViewAsType(source, R.id.tv_user_detail_fans, "field 'fans'", TextView.class);
    target.price = finder.findRequiredViewAsType(source, R.id.tv_user_detail_price, "field 'price'", TextView.class);
    target.level = finder.findRequiredViewAsType(source, R.id.tv_user_detail_level, "field 'level'", TextView.class);
    target.follow = finder.findRequiredViewAsType(source, R.id.tv_user_detail_follow, "field 'follow'", TextView.class);
    target.location = finder.findRequiredViewAsType(source, R.id.tv_user_detail_location, "field 'location'", TextView.class);
    target.id = finder.findRequiredViewAsType(source, R.id.tv_user_detail_id, "field 'id'", TextView.class);
    target.introduction = finder.findRequiredViewAsType(source, R.id.tv_user_detail_introduction, "field 'introduction'", TextView.class);
    target.bottomLayout = finder.findRequiredViewAsType(source, R.id.ll_detail_bottom, "field 'bottomLayout'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.civ_user_detail_avchat, "field 'avchat' and method 'onClick'");
    target.avchat = finder.castView(view, R.id.civ_user_detail_avchat, "field 'avchat'", CornerImageView.class);
    view2131755311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_user_detail_follow, "field 'btnFollow' and method 'onClick'");
    target.btnFollow = finder.castView(view, R.id.ll_user_detail_follow, "field 'btnFollow'", LinearLayout.class);
    view2131755308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_user_detail_chat, "field 'btnChat' and method 'onClick'");
    target.btnChat = finder.castView(view, R.id.ll_user_detail_chat, "field 'btnChat'", LinearLayout.class);
    view2131755310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Gift section: a container followed by six counter TextViews, each looked up by its own id.
    target.giftView = finder.findRequiredViewAsType(source, R.id.ll_user_detail_gifts, "field 'giftView'", LinearLayout.class);
    target.roseCount = finder.findRequiredViewAsType(source, R.id.tv_user_detail_rose_count, "field 'roseCount'", TextView.class);
    target.chocolateCount = finder.findRequiredViewAsType(source, R.id.tv_user_detail_chocolate_count, "field 'chocolateCount'", TextView.class);
    target.heartCount = finder.findRequiredViewAsType(source, R.id.tv_user_detail_heart_count, "field 'heartCount'", TextView.class);
    target.kissCount = finder.findRequiredViewAsType(source, R.id.tv_user_detail_kiss_count, "field 'kissCount'", TextView.class);
    target.chocolatesCount = finder.findRequiredViewAsType(source, R.id.tv_user_detail_chocolates_count, "field 'chocolatesCount'", TextView.class);
    target.loveCount = finder.findRequiredViewAsType(source, R.id.tv_user_detail_love_count, "field 'loveCount'", TextView.class);
    // Photo area is split into an outer view and an inner panel, both LinearLayouts.
    target.photoView = finder.findRequiredViewAsType(source, R.id.ll_user_detail_photo_view, "field 'photoView'", LinearLayout.class);
    target.photoPanel = finder.findRequiredViewAsType(source, R.id.ll_user_detail_photos, "field 'photoPanel'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; after the first call target is null and this throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling each field releases the activity's hold on the view tree; any use of these fields
    // after unbind gets null.
    target.root = null;
    target.bg = null;
    target.header = null;
    target.backView = null;
    target.moreView = null;
    target.pageName = null;
    target.avatar = null;
    target.scrollView = null;
    target.nickName = null;
    target.age = null;
    target.fans = null;
    target.price = null;
    target.level = null;
    target.follow = null;
    target.location = null;
    target.id = null;
    target.introduction = null;
    target.bottomLayout = null;
    target.avchat = null;
    target.btnFollow = null;
    target.btnChat = null;
    target.giftView = null;
    target.roseCount = null;
    target.chocolateCount = null;
    target.heartCount = null;
    target.kissCount = null;
    target.chocolatesCount = null;
    target.loveCount = null;
    target.photoView = null;
    target.photoPanel = null;

    // Listener is removed before the reference is nulled; swapping the two lines would lose the
    // only handle to the view and leave the listener attached.
    view2131755304.setOnClickListener(null);
    view2131755304 = null;
    view2131755306.setOnClickListener(null);
    view2131755306 = null;
    view2131755284.setOnClickListener(null);
    view2131755284 = null;
    view2131755311.setOnClickListener(null);
    view2131755311 = null;
    view2131755308.setOnClickListener(null);
    view2131755308 = null;
    view2131755310.setOnClickListener(null);
    view2131755310 = null;

    // Cleared last so the guard above only trips once every field and listener has been released.
    this.target = null;
  }
}
