/*
 * Opens a one-to-one chat screen on top of the NetEase IM UI kit's P2P message activity, supplying
 * its own MessageFragment and its own avatar-click handling. start packs the contact account, the
 * customization and an optional anchor message into the intent. onCreate registers this activity
 * as the kit's session listener, and onDestroy unregisters it. fragment builds the message
 * fragment from the same intent extras.
 */
package com.seltetix.liaoqu.ui.im.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.ui.im.fragment.MessageFragment;
import com.seltetix.liaoqu.ui.user.activity.UserDetailActivity;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.session.SessionEventListener;
import com.netease.nim.uikit.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * IM消息收发主界面
 */
public class MessageActivity extends P2PMessageActivity implements SessionEventListener {

  /**
   * With SINGLE_TOP, if this activity is already on top of the task the intent goes to the
   * existing instance instead of creating a second one. A null anchor is simply not put, so the
   * receiver sees no anchor extra.
   */
  public static void start(Context context, String contactId, SessionCustomization customization, IMMessage anchor) {
    Intent intent = new Intent();
    intent.putExtra("account", contactId);
    intent.putExtra("customization", customization);
    if (anchor != null) {
      intent.putExtra("anchor", anchor);
    }
    intent.setClass(context, MessageActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    context.startActivity(intent);
  }

  @Override
  public void onAvatarClicked(Context context, IMMessage message) {
    // Accounts whose id contains staff_ open nothing; every other sender opens its user detail
    // page by account id.
    if (!message.getFromAccount().contains("staff_")) {
      UserDetailActivity.startByBindid(context, message.getFromAccount());
    }
  }

  @Override
  public void onAvatarLongClicked(Context context, IMMessage message) {

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    NimUIKit.setSessionListener(this);
  }

  @Override
  protected void onDestroy() {
    NimUIKit.setSessionListener(null);
    super.onDestroy();
  }

  @Override
  protected MessageFragment fragment() {
    // Relies on the extras that start puts; type is added so the fragment treats the session as
    // P2P.
    Bundle arguments = getIntent().getExtras();
    arguments.putSerializable("type", SessionTypeEnum.P2P);
    MessageFragment fragment = new MessageFragment();
    fragment.setArguments(arguments);
    fragment.setContainerId(R.id.message_fragment_container);
    return fragment;
  }
}
