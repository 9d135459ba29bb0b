// Stand-in for the NetEase IM SDK, written from the app's calls.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.ImStore;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/** Builds messages from the logged-in account. */
public class MessageBuilder {

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return ImStore.create(ImStore.account(), sessionId, sessionType, text);
    }

    /** A tip (a notice line in the session); its text is set with setContent. */
    public static IMMessage createTipMessage(String sessionId, SessionTypeEnum sessionType) {
        return createTextMessage(sessionId, sessionType, "");
    }
}
