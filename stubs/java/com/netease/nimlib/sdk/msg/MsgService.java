// Stand-in for the NetEase IM SDK, written from the app's calls.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.ImStore;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Messages and recent contacts of the logged-in account. */
public class MsgService {

    /** Passed to setChattingAccount when no session is on screen. */
    public static final String MSG_CHATTING_ACCOUNT_NONE = "";

    /** Fails with 1000 when no account is logged in. */
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        if (ImStore.account() == null) {
            return ImStore.result(null, 1000);
        }
        ImStore.send(message);
        return ImStore.result(null, 200);
    }

    /** Sent from the logged-in account; fails with 1000 when no account is logged in. */
    public InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
        if (ImStore.account() == null) {
            return ImStore.result(null, 1000);
        }
        notification.setFromAccount(ImStore.account());
        ImStore.sendCustom(notification);
        return ImStore.result(null, 200);
    }

    /** Newest first. */
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return ImStore.result(ImStore.recentContacts(), 200);
    }

    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        ImStore.clearUnread(account);
    }

    public int getTotalUnreadCount() {
        return ImStore.totalUnread();
    }

    /** Removes the recent contact (not its messages) and tells the deleted-contact observers. */
    public void deleteRecentContact2(String account, SessionTypeEnum sessionType) {
        ImStore.deleteRecent(account);
    }

    public void clearChattingHistory(String account, SessionTypeEnum sessionType) {
        ImStore.clearHistory(account);
    }

    public void clearMsgDatabase(boolean clearRecent) {
        ImStore.clearAll(clearRecent);
    }

    /** Incoming messages of the session on screen are not counted unread; its unread count is cleared. */
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        ImStore.setChatting(account);
    }

    /** Skips the offset newest messages and returns up to limit before them, oldest first. */
    public InvocationFuture<List<IMMessage>> queryMessageList(String account, SessionTypeEnum sessionType, long offset,
                                                              int limit) {
        List<IMMessage> all = ImStore.messages(ImStore.account(), account);
        int end = (int) Math.max(0, all.size() - offset);
        return ImStore.result(new ArrayList<>(all.subList(Math.max(0, end - limit), end)), 200);
    }

    /**
     * Up to limit messages of the anchor's session older (QUERY_OLD) or newer (QUERY_NEW) than the anchor, oldest first
     * when asc. An anchor not in the store stands after the newest message.
     */
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction,
                                                                int limit, boolean asc) {
        List<IMMessage> all = ImStore.messages(ImStore.account(), anchor.getSessionId());
        int i = 0;
        while (i < all.size() && !all.get(i).getUuid().equals(anchor.getUuid())) {
            i++;
        }
        List<IMMessage> page = new ArrayList<>(direction == QueryDirectionEnum.QUERY_OLD
                ? all.subList(Math.max(0, i - limit), i)
                : all.subList(Math.min(all.size(), i + 1), Math.min(all.size(), i + 1 + limit)));
        if (!asc) {
            Collections.reverse(page);
        }
        return ImStore.result(page, 200);
    }
}
