// Stand-in for the NetEase IM SDK, written from the app's calls.
package com.netease.nimlib.sdk.auth;

import java.io.Serializable;

/** IM account and token given at login. */
public class LoginInfo implements Serializable {

    private final String account;
    private final String token;

    public LoginInfo(String account, String token) {
        this.account = account;
        this.token = token;
    }

    public String getAccount() {
        return account;
    }
}
