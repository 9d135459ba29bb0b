// Stand-in for the NetEase IM SDK, written from the app's calls.
package com.netease.nimlib.sdk.uinfo.model;

/** Profile of an IM account, as registered by the backend stand-in. */
public class NimUserInfo {

    private final String account;
    private final String name;
    private final String avatar;

    public NimUserInfo(String account, String name, String avatar) {
        this.account = account;
        this.name = name;
        this.avatar = avatar;
    }

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
