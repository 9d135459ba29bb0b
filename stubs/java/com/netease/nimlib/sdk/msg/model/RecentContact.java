// Stand-in for the NetEase IM SDK, written from the app's calls.
package com.netease.nimlib.sdk.msg.model;

/** One session in the recent list: its last message, the time of it and the unread count (a snapshot). */
public class RecentContact {

    private final String contactId;
    private final String content;
    private final long time;
    private final int unreadCount;

    public RecentContact(String contactId, String content, long time, int unreadCount) {
        this.contactId = contactId;
        this.content = content;
        this.time = time;
        this.unreadCount = unreadCount;
    }

    public String getContactId() {
        return contactId;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
