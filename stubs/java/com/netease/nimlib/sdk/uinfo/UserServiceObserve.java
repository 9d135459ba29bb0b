// Stand-in for the NetEase IM SDK, written from the app's calls.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.ImStore;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

/** Registers (true) or removes (false) an observer of changed profiles. */
public class UserServiceObserve {

    public void observeUserInfoUpdate(Observer<List<NimUserInfo>> observer, boolean register) {
        ImStore.observe(ImStore.USER_INFO, observer, register);
    }
}
