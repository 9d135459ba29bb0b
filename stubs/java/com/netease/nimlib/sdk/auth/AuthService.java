// Stand-in for the NetEase IM SDK, written from the app's calls.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.ImStore;
import com.netease.nimlib.sdk.InvocationFuture;

/** Login state of the IM account. */
public class AuthService {

    /** Fails with 302 when the account is not registered. */
    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        return ImStore.result(info, ImStore.login(info.getAccount()) ? 200 : 302);
    }

    public void logout() {
        ImStore.logout();
    }
}
