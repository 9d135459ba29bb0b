// Stand-in for the NetEase IM SDK, written from the app's calls.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.ImStore;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/**
 * Registers (true) or removes (false) observers of the logged-in account's messages, recent contacts and custom
 * notifications.
 */
public class MsgServiceObserve {

    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        ImStore.observe(ImStore.RECENT, observer, register);
    }

    public void observeRecentContactDeleted(Observer<RecentContact> observer, boolean register) {
        ImStore.observe(ImStore.RECENT_DELETED, observer, register);
    }

    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        ImStore.observe(ImStore.RECEIVED, observer, register);
    }

    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        ImStore.observe(ImStore.CUSTOM, observer, register);
    }
}
