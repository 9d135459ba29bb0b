// Stand-in for the NetEase IM UI kit, written from the app's calls.
package com.netease.nim.uikit.session.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.netease.nim.uikit.session.fragment.MessageFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/**
 * One-to-one chat screen for the "account" extra: titled with the contact's name, it hosts fragment() in a container
 * with the fragment's container id.
 */
public class P2PMessageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String account = getIntent().getStringExtra("account");
        NimUserInfo info = NIMClient.getService(UserService.class).getUserInfo(account);
        setTitle(info != null ? info.getName() : account);
        MessageFragment fragment = fragment();
        FrameLayout container = new FrameLayout(this);
        container.setId(fragment.getContainerId());
        setContentView(container);
        getSupportFragmentManager().beginTransaction().replace(fragment.getContainerId(), fragment).commit();
    }

    /** The chat fragment, given the launch extras and the P2P session type as arguments. */
    protected MessageFragment fragment() {
        Bundle arguments = getIntent().getExtras();
        arguments.putSerializable("type", SessionTypeEnum.P2P);
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(arguments);
        fragment.setContainerId(View.generateViewId());
        return fragment;
    }
}
