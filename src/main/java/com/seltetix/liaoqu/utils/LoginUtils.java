/*
 * Abstract base with a public showLoginDialog(Context) and a private initViews(View) helper; it
 * keeps no state.
 */
package com.seltetix.liaoqu.utils;

import android.content.Context;
import android.view.View;

public abstract class LoginUtils {
    public void showLoginDialog(final Context context) {

    }

    private void initViews(View shareContentView) {

    }
}
