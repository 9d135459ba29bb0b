// Stand-in for the NetEase IM UI kit, written from the app's calls.
package com.netease.nim.uikit.session.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.session.SessionEventListener;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StandIn;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain chat of the "account" argument's session: the message list (avatar and text, own messages on the right), a
 * text box and a send button that passes a text message to sendMessage. Avatar taps go to the kit's session listener.
 */
public class MessageFragment extends Fragment {

    /**
     * Only this many stored messages are loaded, once, and older ones are never fetched on
     * scrolling, unlike the kit's message list, which loads earlier history on demand.
     */
    private static final int HISTORY = 100;

    private int containerId;
    private String account;
    private SessionTypeEnum sessionType;
    private final List<IMMessage> items = new ArrayList<>();
    private BaseAdapter adapter;

    private final Observer<List<IMMessage>> incoming = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            for (IMMessage message : messages) {
                if (TextUtils.equals(message.getSessionId(), account)) {
                    show(message);
                }
            }
        }
    };

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    public int getContainerId() {
        return containerId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        account = getArguments().getString("account");
        sessionType = (SessionTypeEnum) getArguments().getSerializable("type");
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        ListView list = new ListView(context);
        list.setDivider(null);
        list.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return row(items.get(position));
            }
        };
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        // Text only: there is no emoji, voice or more-actions panel, which the kit's input panel
        // offers.
        LinearLayout bar = new LinearLayout(context);
        final EditText input = new EditText(context);
        input.setHint("输入消息");
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                if (text.trim().isEmpty()) {
                    return;
                }
                if (sendMessage(MessageBuilder.createTextMessage(account, sessionType, text))) {
                    input.setText("");
                }
            }
        });
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(send);
        root.addView(bar);

        NIMClient.getService(MsgService.class).queryMessageList(account, sessionType, 0, HISTORY)
                .setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> param) {
                        // Messages shown meanwhile are newer than this snapshot.
                        items.addAll(0, param);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incoming, true);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        NIMClient.getService(MsgService.class).setChattingAccount(account, sessionType);
    }

    @Override
    public void onPause() {
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, sessionType);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incoming, false);
        super.onDestroyView();
    }

    protected boolean isAllowSendMessage(IMMessage message) {
        return true;
    }

    /** Sends the message and shows it; false when isAllowSendMessage refuses it. */
    public boolean sendMessage(IMMessage message) {
        if (!isAllowSendMessage(message)) {
            return false;
        }
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        show(message);
        return true;
    }

    private void show(IMMessage message) {
        items.add(message);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Each row is built anew without reusing convertView, and it shows no time, sending status or
     * receipt, which the kit's message items do show.
     */
    private View row(final IMMessage message) {
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int gap = (int) (8 * density);
        boolean mine = TextUtils.equals(message.getFromAccount(), StandIn.loggedInAccount());

        ImageView avatar = new ImageView(context);
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        NimUserInfo info = NIMClient.getService(UserService.class).getUserInfo(message.getFromAccount());
        Glide.with(this).load(info == null ? null : info.getAvatar())
                .placeholder(new ColorDrawable(mine ? 0xFF4A90D9 : 0xFF9E9E9E)).into(avatar);
        // Only taps reach the session listener; onAvatarLongClicked, which the kit calls on a long
        // press, is never called here.
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SessionEventListener listener = NimUIKit.getSessionListener();
                if (listener != null) {
                    listener.onAvatarClicked(getActivity(), message);
                }
            }
        });

        TextView text = new TextView(context);
        text.setText(message.getContent());
        text.setTextColor(0xFF212121);
        text.setBackgroundColor(mine ? 0xFFC8E6C9 : 0xFFEEEEEE);
        text.setPadding(gap, gap, gap, gap);
        text.setMaxWidth((int) (240 * density));

        LinearLayout row = new LinearLayout(context);
        row.setGravity(mine ? Gravity.END : Gravity.START);
        row.setPadding(gap, gap, gap, gap);
        int size = (int) (40 * density);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.setMargins(gap, 0, gap, 0);
        if (mine) {
            row.addView(text, textParams);
            row.addView(avatar, new LinearLayout.LayoutParams(size, size));
        } else {
            row.addView(avatar, new LinearLayout.LayoutParams(size, size));
            row.addView(text, textParams);
        }
        return row;
    }
}
