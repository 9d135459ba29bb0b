// Stand-in for NetEase's call SDK (com.netease.nimlib:avchat:3.2.0), written with the aar's names and signatures.
package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;

/** What the other side did on a call, with the call's data. */
public class AVChatCommonEvent implements AVChatData {

    protected AVChatEventType event;
    protected AVChatData data;

    public AVChatCommonEvent(AVChatEventType event, AVChatData data) {
        this.event = event;
        this.data = data;
    }

    public AVChatEventType getEvent() {
        return event;
    }

    @Override
    public long getChatId() {
        return data.getChatId();
    }

    @Override
    public String getAccount() {
        return data.getAccount();
    }
}
