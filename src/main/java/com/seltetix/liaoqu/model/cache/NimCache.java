package com.seltetix.liaoqu.model.cache;

import android.content.Context;

/**
 * Holds the application Context (set by App, used by Preferences) and the IM account logged in.
 */
public class NimCache {
    private static Context context;

    private static String account;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        NimCache.context = context;
    }

    public static void setAccount(String account) {
        NimCache.account = account;
    }
}
