// Stand-in for NetEase's call SDK (com.netease.nimlib:avchat:3.2.0), written with the aar's names and signatures.
package com.netease.nimlib.sdk.avchat.model;

import java.io.Serializable;

/** A call: its id and the other side's account. */
public interface AVChatData extends Serializable {
    long getChatId();

    String getAccount();
}
