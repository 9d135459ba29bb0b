// Stand-in for the NetEase IM UI kit, written from the app's calls.
package com.netease.nim.uikit.custom;

import com.netease.nim.uikit.session.SessionCustomization;

/** The default options of a one-to-one chat. */
public class DefalutP2PSessionCustomization extends SessionCustomization {
}
