// Stand-in for ShareSDK's OnekeyShare (Mob OnekeyShare, not served): a dialog listing the share platforms, or the one platform set;
// the share is kept in a list instead of being sent, then the callback is told it completed.
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class OnekeyShare {

    /** Platforms offered in the dialog. */
    private static final String[] PLATFORMS = {"Wechat", "WechatMoments", "QQ", "QZone", "SinaWeibo"};

    /** Every share made in this process, oldest first; tests read it. */
    private static final List<Platform.ShareParams> SHARED = new ArrayList<>();

    private String mTitle;
    private String mTitleUrl;
    private String mText;
    private String mImagePath;
    private String mUrl;
    private String mSite;
    private String mSiteUrl;
    private ShareContentCustomizeCallback mCustomizeCallback;
    private String mPlatform;
    private PlatformActionListener mCallback;

    public static synchronized List<Platform.ShareParams> sharedForTest() {
        return Collections.unmodifiableList(new ArrayList<>(SHARED));
    }

    public static synchronized void clearSharedForTest() {
        SHARED.clear();
    }

    /** Single sign-on is not used here: there is no platform app to sign in through. */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setTitleUrl(String titleUrl) {
        mTitleUrl = titleUrl;
    }

    public void setText(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }

    public void setImagePath(String imagePath) {
        mImagePath = imagePath;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setSite(String site) {
        mSite = site;
    }

    public void setSiteUrl(String siteUrl) {
        mSiteUrl = siteUrl;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        mCustomizeCallback = callback;
    }

    /** Shares to this platform only, with no choice shown. */
    public void setPlatform(String platform) {
        mPlatform = platform;
    }

    public void setCallback(PlatformActionListener callback) {
        mCallback = callback;
    }

    /**
     * Shows the platform choice (or takes the platform set); the chosen one's share parameters go to
     * the customize callback, are kept, and the callback hears that the share completed.
     */
    public void show(Context context) {
        if (mPlatform != null) {
            share(new Platform(mPlatform));
            return;
        }
        new AlertDialog.Builder(context)
                .setItems(PLATFORMS, (dialog, which) -> share(new Platform(PLATFORMS[which])))
                .setNegativeButton("取消", null)
                .show();
    }

    private void share(Platform platform) {
        Platform.ShareParams params = new Platform.ShareParams(platform.getName(), mTitle, mTitleUrl, mText,
                mImagePath, mUrl, mSite, mSiteUrl);
        if (mCustomizeCallback != null) {
            mCustomizeCallback.onShare(platform, params);
        }
        synchronized (OnekeyShare.class) {
            SHARED.add(params);
        }
        if (mCallback != null) {
            mCallback.onComplete(platform, 0, new HashMap<String, Object>());
        }
    }
}
