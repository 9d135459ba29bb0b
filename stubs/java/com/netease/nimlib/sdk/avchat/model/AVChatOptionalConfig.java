// Stand-in for NetEase's call SDK (com.netease.nimlib:avchat:3.2.0), written with the aar's names and signatures.
package com.netease.nimlib.sdk.avchat.model;

/** Options of the media engine for a call; the app keeps the defaults, and the stand-in has no engine to set. */
public class AVChatOptionalConfig {
}
