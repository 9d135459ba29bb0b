// Stand-in for the NetEase IM SDK, written from the app's calls.
package com.netease.nimlib.sdk.msg.constant;

/** Kind of session; the app only has one-to-one sessions. */
public enum SessionTypeEnum {
    P2P
}
