// Stand-in for the NetEase IM SDK, written from the app's calls.
package com.netease.nimlib.sdk.msg.model;

/** Which side of the anchor message a history query reads. */
public enum QueryDirectionEnum {
    QUERY_OLD,
    QUERY_NEW
}
