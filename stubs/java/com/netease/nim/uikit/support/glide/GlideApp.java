// Stand-in for the NetEase IM UI kit, written from the app's calls.
package com.netease.nim.uikit.support.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/** Glide's entry point under the kit's name. */
public final class GlideApp {

    private GlideApp() {
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
