// Stand-in for the NetEase IM SDK, written from the app's calls.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.ImStore;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

/** Profiles of IM accounts, as registered by the backend stand-in. */
public class UserService {

    /** null for an account with no profile. */
    public NimUserInfo getUserInfo(String account) {
        return ImStore.user(account);
    }

    /** The profiles found, in the order of accounts. */
    public List<NimUserInfo> getUserInfoList(List<String> accounts) {
        List<NimUserInfo> list = new ArrayList<>();
        for (String account : accounts) {
            NimUserInfo info = ImStore.user(account);
            if (info != null) {
                list.add(info);
            }
        }
        return list;
    }

    /** The profiles found; fails with 404 when none of the accounts has one. */
    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        List<NimUserInfo> list = getUserInfoList(accounts);
        return ImStore.result(list, list.isEmpty() ? 404 : 200);
    }
}
