// Stand-in for NetEase's call SDK (com.netease.nimlib:avchat:3.2.0), written with the aar's names and signatures.
package com.netease.nimlib.sdk.avchat.constant;

/** Kind of call; the app only places video calls. */
public enum AVChatType {
    VIDEO
}
