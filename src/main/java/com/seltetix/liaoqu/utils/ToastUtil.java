/*
 * Shows a short toast using the application context, so callers need no Activity.
 */
package com.seltetix.liaoqu.utils;

import android.widget.Toast;

import com.seltetix.liaoqu.app.App;

/**
 * Toast 工具，使用应用的 Context
 */
public class ToastUtil {

    public static void shortShow(String msg) {
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
