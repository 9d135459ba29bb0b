// Stand-in for the video-call media engine and signalling (the call part of NetEase's SDK), written from the calls of
// AVChatActivity: a device-and-service part that is not rebuilt, so no media flows and the switches only change state.
package com.netease.nimlib.sdk.avchat;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.StandIn;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One call at a time between this client and another account, kept in this process.
 * The screen: call(account) places a call and answers its channel id, accept / hangUp (hangUp also refuses a ringing
 * call), sendData to the other side, and the switches switchCamera / setCameraOn / setMuted / setBlur.
 * The other side is played by the hooks, which tests call: answer(accepted) for the callee's accept or refuse of an
 * outgoing call, incomingCall(fromAccount) for a call coming in (only while an account is logged in to the IM and no
 * call is going on; it tells the observer the app registered with observeIncomingCall), peerHangUp() and
 * peerData(data). Listeners hear them on the main looper. The getters show the state to tests; reset() clears it.
 */
public final class AVChatStandIn {

    /** What the call screen hears from the other side. */
    public interface Listener {
        /** The callee accepted or refused the outgoing call. */
        void onAnswer(boolean accepted);

        /** The other side hung up, or cancelled the call while it rang. */
        void onHangUp();

        /** Data the other side sent on the call. */
        void onData(String data);
    }

    /** What the app hears of a call coming in. */
    public interface IncomingObserver {
        void onIncomingCall(String fromAccount);
    }

    private static final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private static IncomingObserver incomingObserver;
    private static final List<String> sent = new ArrayList<>();
    private static long lastChannel = System.currentTimeMillis();
    private static String channelId;
    private static String peer;
    private static boolean incoming;
    private static boolean connected;
    private static boolean frontCamera = true;
    private static boolean cameraOn = true;
    private static boolean muted;
    private static boolean blur;

    private AVChatStandIn() {
    }

    public static void observe(Listener listener, boolean register) {
        listeners.remove(listener);
        if (register) {
            listeners.add(listener);
        }
    }

    /** Places a call to the account; answers the new call's channel id. */
    public static synchronized String call(String account) {
        begin(account, false);
        return channelId;
    }

    /** Accepts the incoming call. */
    public static synchronized void accept(String id) {
        if (id != null && id.equals(channelId) && incoming) {
            connected = true;
        }
    }

    /** Ends the call: cancels it while it rings, refuses it when it comes in, hangs it up when it is going. */
    public static synchronized void hangUp(String id) {
        if (id != null && id.equals(channelId)) {
            end();
        }
    }

    /** Sends data to the other side of a going call. */
    public static synchronized void sendData(String id, String data) {
        if (id != null && id.equals(channelId) && connected) {
            sent.add(data);
        }
    }

    public static synchronized void switchCamera() {
        frontCamera = !frontCamera;
    }

    public static synchronized void setCameraOn(boolean on) {
        cameraOn = on;
    }

    public static synchronized void setMuted(boolean mute) {
        muted = mute;
    }

    public static synchronized void setBlur(boolean on) {
        blur = on;
    }

    // The other side: hooks for tests and the IM stand-in.

    /** The callee accepts or refuses the outgoing call that rings; false if none rings. */
    public static boolean answer(final boolean accepted) {
        synchronized (AVChatStandIn.class) {
            if (channelId == null || incoming || connected) {
                return false;
            }
            if (accepted) {
                connected = true;
            } else {
                end();
            }
        }
        onMain(new Runnable() {
            @Override
            public void run() {
                for (Listener listener : listeners) {
                    listener.onAnswer(accepted);
                }
            }
        });
        return true;
    }

    /**
     * A call from the account comes in and the app's incoming-call observer hears it; answers its channel id, or null
     * when no account is logged in or a call is going on (busy).
     */
    public static String incomingCall(final String fromAccount) {
        String id;
        synchronized (AVChatStandIn.class) {
            if (StandIn.loggedInAccount() == null || channelId != null) {
                return null;
            }
            begin(fromAccount, true);
            id = channelId;
        }
        onMain(new Runnable() {
            @Override
            public void run() {
                if (incomingObserver != null) {
                    incomingObserver.onIncomingCall(fromAccount);
                }
            }
        });
        return id;
    }

    /** The app's observer of calls coming in (one; a new one replaces the last). */
    public static void observeIncomingCall(IncomingObserver observer) {
        incomingObserver = observer;
    }

    /** The other side hangs up (or cancels a call that rings); false if there is no call. */
    public static boolean peerHangUp() {
        synchronized (AVChatStandIn.class) {
            if (channelId == null) {
                return false;
            }
            end();
        }
        onMain(new Runnable() {
            @Override
            public void run() {
                for (Listener listener : listeners) {
                    listener.onHangUp();
                }
            }
        });
        return true;
    }

    /** The other side sends data on the going call; false if no call is going. */
    public static boolean peerData(final String data) {
        synchronized (AVChatStandIn.class) {
            if (!connected) {
                return false;
            }
        }
        onMain(new Runnable() {
            @Override
            public void run() {
                for (Listener listener : listeners) {
                    listener.onData(data);
                }
            }
        });
        return true;
    }

    // State, for tests.

    public static synchronized String channelId() {
        return channelId;
    }

    public static synchronized String peerAccount() {
        return peer;
    }

    public static synchronized boolean isIncoming() {
        return incoming;
    }

    public static synchronized boolean isConnected() {
        return connected;
    }

    public static synchronized boolean isFrontCamera() {
        return frontCamera;
    }

    public static synchronized boolean isCameraOn() {
        return cameraOn;
    }

    public static synchronized boolean isMuted() {
        return muted;
    }

    public static synchronized boolean isBlur() {
        return blur;
    }

    /** Everything this client sent to the other side, oldest first. */
    public static synchronized List<String> sentData() {
        return new ArrayList<>(sent);
    }

    public static synchronized void reset() {
        listeners.clear();
        sent.clear();
        end();
        frontCamera = true;
        cameraOn = true;
        muted = false;
        blur = false;
    }

    /** A new call: a fresh channel id (never reused in this process) and the switches back to their start. */
    private static void begin(String account, boolean in) {
        channelId = String.valueOf(++lastChannel);
        peer = account;
        incoming = in;
        connected = false;
        frontCamera = true;
        cameraOn = true;
        muted = false;
        blur = false;
    }

    private static void end() {
        channelId = null;
        peer = null;
        incoming = false;
        connected = false;
    }

    private static void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
