package com.seltetix.liaoqu.model.bean.im;

/**
 * One row of the recent chats: the IM account with its nick and avatar, the last message, its
 * time in milliseconds and the unread count.
 */
public class RecentInfo {
    private String account;
    private String nick;
    private String avatar;
    private String lastMsg;
    private long time;
    private int count;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLastMsg() {
        return lastMsg;
    }

    public void setLastMsg(String lastMsg) {
        this.lastMsg = lastMsg;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
