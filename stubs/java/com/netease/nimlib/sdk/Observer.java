// Stand-in for the NetEase IM SDK, written from the app's calls.
package com.netease.nimlib.sdk;

import java.io.Serializable;

/** Receives an event; the stand-in calls it on the main thread. */
public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
