/*
 * Offers three static, stateless entry points that take a Context, plus a source Uri for crop, and
 * return nothing.
 */
package com.seltetix.liaoqu.utils;

import android.content.Context;
import android.net.Uri;

public class ImagePickUtil {
    public static void camera(Context context) {
        
    }

    public static void gallery(Context context) {
        
    }

    public static void crop(Context context, Uri sourceUri) {
        
    }
}
