// Stand-in for NetEase's call SDK (com.netease.nimlib:avchat:3.2.0), written with the aar's names and signatures.
package com.netease.nimlib.sdk.avchat;

/** Result of a call step, delivered on the main thread. */
public interface AVChatCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
