// Stand-in for NetEase's call SDK (com.netease.nimlib:avchat:3.2.0): the aar is served, but its media engine (nrtc) is
// not, and it works only with NetEase's cloud. A device-and-service part that is not rebuilt: the aar's members that the
// app calls, with its signatures; no media flows and the switches only change state.
package com.netease.nimlib.sdk.avchat;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.ImStore;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNotifyOption;
import com.netease.nimlib.sdk.avchat.model.AVChatOptionalConfig;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One call at a time between this client and another account, kept in this process; the app and the hooks call it on
 * the main thread. The app: call places a call and its callback hears the new call's data, accept takes the call that
 * comes in (it fails with 404 when none rings), hangUp ends the call (it cancels or refuses a call that rings), and the
 * switches switchCamera / muteLocalVideo / muteLocalAudio. Observers hear the callee's answer, the other side's hang-up
 * and the calls that come in (observeIncomingCall keeps one observer; a new one replaces the last).
 * The other side is played by the static hooks, which only tests call: answer(accepted) for the callee's accept or
 * refuse of an outgoing call, incomingCall(fromAccount) for a call coming in (only while an account is logged in to the
 * IM and no call is going on), peerHangUp(), and peerData(data), which the other side sends as an IM custom
 * notification, the way the app sends its own. Callbacks and observers run on the main looper. The static getters
 * show the state to tests; reset() clears it.
 */
public class AVChatManager {

    private static final AVChatManager instance = new AVChatManager();
    private static final List<Observer<AVChatCalleeAckEvent>> ackObservers = new CopyOnWriteArrayList<>();
    private static final List<Observer<AVChatCommonEvent>> hangUpObservers = new CopyOnWriteArrayList<>();
    private static Observer<AVChatData> incomingObserver;
    private static long lastChatId = System.currentTimeMillis();
    private static Call call;
    private static boolean connected;
    private static boolean frontCamera = true;
    private static boolean videoMuted;
    private static boolean audioMuted;

    private AVChatManager() {
    }

    public static AVChatManager getInstance() {
        return instance;
    }

    public void call(String account, AVChatType type, AVChatOptionalConfig config, AVChatNotifyOption notifyOption,
                     final AVChatCallback<AVChatData> callback) {
        final AVChatData data = begin(account, false);
        onMain(() -> callback.onSuccess(data));
    }

    public void accept(AVChatOptionalConfig config, final AVChatCallback<Void> callback) {
        final boolean ringing = call != null && call.incoming && !connected;
        connected |= ringing;
        onMain(() -> {
            if (ringing) {
                callback.onSuccess(null);
            } else {
                callback.onFailed(404);
            }
        });
    }

    public void hangUp(final AVChatCallback<Void> callback) {
        end();
        onMain(() -> callback.onSuccess(null));
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public void muteLocalVideo(boolean mute) {
        videoMuted = mute;
    }

    public void muteLocalAudio(boolean mute) {
        audioMuted = mute;
    }

    public void observeIncomingCall(Observer<AVChatData> observer, boolean register) {
        if (register || incomingObserver == observer) {
            incomingObserver = register ? observer : null;
        }
    }

    public void observeCalleeAckNotification(Observer<AVChatCalleeAckEvent> observer, boolean register) {
        ImStore.observe(ackObservers, observer, register);
    }

    public void observeHangUpNotification(Observer<AVChatCommonEvent> observer, boolean register) {
        ImStore.observe(hangUpObservers, observer, register);
    }

    // The other side: hooks for tests.

    /** The callee accepts or refuses the outgoing call that rings; false if none rings. */
    public static boolean answer(boolean accepted) {
        if (call == null || call.incoming || connected) {
            return false;
        }
        AVChatCalleeAckEvent event = new AVChatCalleeAckEvent(accepted ? AVChatEventType.CALLEE_ACK_AGREE
                : AVChatEventType.CALLEE_ACK_REJECT, call);
        if (accepted) {
            connected = true;
        } else {
            end();
        }
        notify(ackObservers, event);
        return true;
    }

    /**
     * A call from the account comes in and the app's incoming-call observer hears it; answers its chat id, or null
     * when no account is logged in or a call is going on (busy).
     */
    public static String incomingCall(String fromAccount) {
        if (ImStore.account() == null || call != null) {
            return null;
        }
        final AVChatData data = begin(fromAccount, true);
        onMain(() -> {
            if (incomingObserver != null) {
                incomingObserver.onEvent(data);
            }
        });
        return channelId();
    }

    /** The other side hangs up (or cancels a call that rings); false if there is no call. */
    public static boolean peerHangUp() {
        if (call == null) {
            return false;
        }
        AVChatCommonEvent event = new AVChatCommonEvent(AVChatEventType.PEER_HANG_UP, call);
        end();
        notify(hangUpObservers, event);
        return true;
    }

    /** The other side of the going call sends data to the logged-in account; false if no call is going. */
    public static boolean peerData(String data) {
        if (!connected) {
            return false;
        }
        CustomNotification notification = new CustomNotification();
        notification.setFromAccount(call.account);
        notification.setSessionId(ImStore.account());
        notification.setContent(data);
        ImStore.sendCustom(notification);
        return true;
    }

    // State, for tests.

    public static String channelId() {
        return call == null ? null : String.valueOf(call.chatId);
    }

    public static String peerAccount() {
        return call == null ? null : call.account;
    }

    public static boolean isConnected() {
        return connected;
    }

    public static boolean isFrontCamera() {
        return frontCamera;
    }

    public static boolean isCameraOn() {
        return !videoMuted;
    }

    public static boolean isMuted() {
        return audioMuted;
    }

    /** What the logged-in account sent to the other side of the call as custom notifications, oldest first. */
    public static List<String> sentData() {
        return ImStore.customContents(ImStore.account(), peerAccount());
    }

    public static void reset() {
        ackObservers.clear();
        hangUpObservers.clear();
        end();
        frontCamera = true;
        videoMuted = false;
        audioMuted = false;
    }

    /** A new call: a fresh chat id (never reused in this process) and the switches back to their start. */
    private static AVChatData begin(String account, boolean incoming) {
        call = new Call(++lastChatId, account, incoming);
        connected = false;
        frontCamera = true;
        videoMuted = false;
        audioMuted = false;
        return call;
    }

    private static void end() {
        call = null;
        connected = false;
    }

    private static <T> void notify(final List<Observer<T>> observers, final T event) {
        onMain(() -> {
            for (Observer<T> observer : observers) {
                observer.onEvent(event);
            }
        });
    }

    private static void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /** A call: its chat id, the other side's account and whether it came in. */
    private static final class Call implements AVChatData {
        final long chatId;
        final String account;
        final boolean incoming;

        Call(long chatId, String account, boolean incoming) {
            this.chatId = chatId;
            this.account = account;
            this.incoming = incoming;
        }

        @Override
        public long getChatId() {
            return chatId;
        }

        @Override
        public String getAccount() {
            return account;
        }
    }
}
