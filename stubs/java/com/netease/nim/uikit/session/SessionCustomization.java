// Stand-in for the NetEase IM UI kit, written from the app's calls.
package com.netease.nim.uikit.session;

import java.io.Serializable;

/** Per-session options of the chat screen, passed in the launch extras; the plain chat screen has none. */
public class SessionCustomization implements Serializable {
}
