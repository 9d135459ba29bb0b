// Stand-in for NetEase's call SDK (com.netease.nimlib:avchat:3.2.0), written with the aar's names and signatures.
package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;

/** The callee's answer to an outgoing call: CALLEE_ACK_AGREE or CALLEE_ACK_REJECT. */
public class AVChatCalleeAckEvent extends AVChatCommonEvent {

    public AVChatCalleeAckEvent(AVChatEventType event, AVChatData data) {
        super(event, data);
    }
}
