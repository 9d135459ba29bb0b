/*
 * Turns stored image paths into loadable addresses by adding Constants.IMG_URL to relative paths.
 */
package com.seltetix.liaoqu.util;

import android.text.TextUtils;

import com.seltetix.liaoqu.app.Constants;

/**
 * 服务器保存的图片路径换成可加载的地址
 */
public class ImageUtil {

    /**
     * Avatars and backgrounds have no rule of their own. Both delegate to processUrl.
     */
    public static String getAvatarUrl(String path) {
        return processUrl(path);
    }

    public static String getBackgroundUrl(String path) {
        return processUrl(path);
    }

    /**
     * 空值和完整地址原样返回，其余加上 Constants.IMG_URL
     */
    public static String processUrl(String url) {
        // The "http" prefix also covers "https" addresses. null and "" are returned as they are.
        if (TextUtils.isEmpty(url) || url.startsWith("http")) {
            return url;
        }
        return Constants.IMG_URL + url;
    }
}
