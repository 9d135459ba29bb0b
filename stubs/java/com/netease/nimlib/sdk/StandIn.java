// Stand-in for the NetEase IM SDK, written from the app's calls.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * Hooks of the in-process IM stand-in for the backend stand-in and tests.
 * registerUser: the profile the IM answers for an account (the backend calls it for every user it creates or updates).
 * receiveText: fromAccount sends text to toAccount (stored on both sides, recent contact and unread updated,
 * observers of the logged-in account called). messages: a session as owner's store holds it, oldest first.
 */
public final class StandIn {

    private StandIn() {
    }

    public static void registerUser(String account, String name, String avatarUrl) {
        ImStore.registerUser(account, name, avatarUrl);
    }

    public static void receiveText(String fromAccount, String toAccount, String text) {
        ImStore.send(ImStore.create(fromAccount, toAccount, SessionTypeEnum.P2P, text));
    }

    public static String loggedInAccount() {
        return ImStore.account();
    }

    public static void reset() {
        ImStore.reset();
    }

    public static List<IMMessage> messages(String owner, String contact) {
        return ImStore.messages(owner, contact);
    }

    public static boolean notificationEnabled() {
        return ImStore.notification();
    }
}
