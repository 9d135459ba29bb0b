// Stand-in for NetEase's call SDK (com.netease.nimlib:avchat:3.2.0), written with the aar's names and signatures.
package com.netease.nimlib.sdk.avchat.model;

import java.io.Serializable;

/** Push options of a call placed to an account that is offline; the app keeps the defaults. */
public class AVChatNotifyOption implements Serializable {
}
