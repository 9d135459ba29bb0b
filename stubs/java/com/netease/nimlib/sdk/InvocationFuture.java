// Stand-in for the NetEase IM SDK, written from the app's calls.
package com.netease.nimlib.sdk;

/** Pending result of a call; the callback may be null. */
public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
