// Stand-in for the NetEase IM SDK, written from the app's calls: the in-process cloud and local stores behind the services.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * User profiles, every account's messages per session and recent contacts, the logged-in account and the observers.
 * A message is stored twice, in the sender's store and in the receiver's, so each account sees its own side; the
 * services read and change the logged-in account's store. Observers and callbacks run on the main looper, and only
 * changes to the logged-in account's store are observed.
 */
public final class ImStore {

    public static final List<Observer<List<RecentContact>>> RECENT = new CopyOnWriteArrayList<>();
    public static final List<Observer<RecentContact>> RECENT_DELETED = new CopyOnWriteArrayList<>();
    public static final List<Observer<List<IMMessage>>> RECEIVED = new CopyOnWriteArrayList<>();
    public static final List<Observer<List<NimUserInfo>>> USER_INFO = new CopyOnWriteArrayList<>();
    public static final List<Observer<CustomNotification>> CUSTOM = new CopyOnWriteArrayList<>();

    private static final Map<String, NimUserInfo> users = new HashMap<>();
    private static final Map<String, Map<String, List<IMMessage>>> messages = new HashMap<>();
    private static final Map<String, Map<String, RecentContact>> recents = new HashMap<>();
    private static final List<CustomNotification> notifications = new ArrayList<>();
    private static String account;
    private static String chatting = "";
    private static boolean notification = true;
    private static long lastTime;

    private ImStore() {
    }

    public static synchronized void reset() {
        RECENT.clear();
        RECENT_DELETED.clear();
        RECEIVED.clear();
        USER_INFO.clear();
        CUSTOM.clear();
        notifications.clear();
        users.clear();
        messages.clear();
        recents.clear();
        account = null;
        chatting = "";
        notification = true;
    }

    public static <T> void observe(List<Observer<T>> observers, Observer<T> observer, boolean register) {
        observers.remove(observer);
        if (register) {
            observers.add(observer);
        }
    }

    /** A finished call: code 200 reports value to onSuccess, any other code goes to onFailed. */
    public static <T> InvocationFuture<T> result(final T value, final int code) {
        return callback -> {
            if (callback != null) {
                post(() -> {
                    if (code == 200) {
                        callback.onSuccess(value);
                    } else {
                        callback.onFailed(code);
                    }
                });
            }
        };
    }

    private static <T> void notify(List<Observer<T>> observers, final T event) {
        for (final Observer<T> observer : observers) {
            post(() -> observer.onEvent(event));
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    // ---- users and login ----

    public static synchronized void registerUser(String acc, String name, String avatar) {
        NimUserInfo old = users.get(acc);
        if (old != null && Objects.equals(old.getName(), name) && Objects.equals(old.getAvatar(), avatar)) {
            return;
        }
        NimUserInfo info = new NimUserInfo(acc, name, avatar);
        users.put(acc, info);
        notify(USER_INFO, Collections.singletonList(info));
    }

    public static synchronized NimUserInfo user(String acc) {
        return users.get(acc);
    }

    /** Logs acc in when it is a registered account. */
    public static synchronized boolean login(String acc) {
        if (!users.containsKey(acc)) {
            return false;
        }
        account = acc;
        chatting = "";
        return true;
    }

    public static synchronized void logout() {
        account = null;
        chatting = "";
    }

    public static synchronized String account() {
        return account;
    }

    public static synchronized void setNotification(boolean on) {
        notification = on;
    }

    public static synchronized boolean notification() {
        return notification;
    }

    // ---- messages ----

    public static synchronized IMMessage create(String from, String sessionId, SessionTypeEnum type, String text) {
        NimUserInfo info = users.get(from);
        return new IMMessage(UUID.randomUUID().toString(), sessionId, type, from, info == null ? null : info.getName(),
                text, System.currentTimeMillis());
    }

    /** Delivers m from m.getFromAccount() to m.getSessionId(): stored on both sides with the time of sending. */
    public static synchronized void send(IMMessage m) {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        String from = m.getFromAccount();
        String to = m.getSessionId();
        store(from, new IMMessage(m.getUuid(), to, m.getSessionType(), from, m.getFromNick(), m.getContent(), lastTime),
                false);
        store(to, new IMMessage(m.getUuid(), from, m.getSessionType(), from, m.getFromNick(), m.getContent(), lastTime),
                true);
    }

    private static void store(String owner, IMMessage m, boolean incoming) {
        session(owner, m.getSessionId()).add(m);
        Map<String, RecentContact> contacts = contacts(owner);
        RecentContact old = contacts.get(m.getSessionId());
        boolean current = owner != null && owner.equals(account);
        int unread = old == null ? 0 : old.getUnreadCount();
        if (incoming && !(current && chatting.equals(m.getSessionId()))) {
            unread++;
        }
        RecentContact recent = new RecentContact(m.getSessionId(), m.getContent(), m.getTime(), unread);
        contacts.put(m.getSessionId(), recent);
        if (current) {
            if (incoming) {
                notify(RECEIVED, Collections.singletonList(m));
            }
            notify(RECENT, Collections.singletonList(recent));
        }
    }

    private static List<IMMessage> session(String owner, String contact) {
        Map<String, List<IMMessage>> sessions = messages.get(owner);
        if (sessions == null) {
            messages.put(owner, sessions = new HashMap<>());
        }
        List<IMMessage> list = sessions.get(contact);
        if (list == null) {
            sessions.put(contact, list = new ArrayList<>());
        }
        return list;
    }

    private static Map<String, RecentContact> contacts(String owner) {
        Map<String, RecentContact> contacts = recents.get(owner);
        if (contacts == null) {
            recents.put(owner, contacts = new HashMap<>());
        }
        return contacts;
    }

    /** The session's messages in owner's store, oldest first (a copy). */
    public static synchronized List<IMMessage> messages(String owner, String contact) {
        return new ArrayList<>(session(owner, contact));
    }

    /** The logged-in account's recent contacts, newest first. */
    public static synchronized List<RecentContact> recentContacts() {
        List<RecentContact> list = new ArrayList<>(contacts(account).values());
        Collections.sort(list, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        return list;
    }

    public static synchronized int totalUnread() {
        int total = 0;
        for (RecentContact recent : contacts(account).values()) {
            total += recent.getUnreadCount();
        }
        return total;
    }

    public static synchronized void clearUnread(String contact) {
        RecentContact old = contacts(account).get(contact);
        if (old != null && old.getUnreadCount() > 0) {
            RecentContact recent = new RecentContact(contact, old.getContent(), old.getTime(), 0);
            contacts(account).put(contact, recent);
            notify(RECENT, Collections.singletonList(recent));
        }
    }

    /** The session on screen: its incoming messages count as read. "" for none. */
    public static synchronized void setChatting(String contact) {
        chatting = contact == null ? "" : contact;
        clearUnread(chatting);
    }

    public static synchronized void deleteRecent(String contact) {
        RecentContact old = contacts(account).remove(contact);
        if (old != null) {
            notify(RECENT_DELETED, old);
        }
    }

    public static synchronized void clearHistory(String contact) {
        session(account, contact).clear();
    }

    public static synchronized void clearAll(boolean clearRecent) {
        messages.remove(account);
        if (clearRecent) {
            recents.remove(account);
        }
    }

    // ---- custom notifications ----

    /**
     * Delivers n from n.getFromAccount() to n.getSessionId(): kept in sending order, and observed when it goes to the
     * logged-in account.
     */
    public static synchronized void sendCustom(CustomNotification n) {
        notifications.add(n);
        if (Objects.equals(n.getSessionId(), account)) {
            notify(CUSTOM, n);
        }
    }

    /** The contents of the custom notifications sent from one account to another, oldest first. */
    public static synchronized List<String> customContents(String from, String to) {
        List<String> contents = new ArrayList<>();
        for (CustomNotification n : notifications) {
            if (Objects.equals(n.getFromAccount(), from) && Objects.equals(n.getSessionId(), to)) {
                contents.add(n.getContent());
            }
        }
        return contents;
    }
}
