// Stand-in for ShareSDK's Platform (Mob ShareSDK, not served): a named place to share to, and the parameters of one share.
package cn.sharesdk.framework;

/**
 * Holds a platform name and one share's fields; in this stub only the text can change after
 * construction, unlike ShareSDK, whose ShareParams also has setters for title, URLs and image.
 */
public class Platform {

    private final String mName;

    public Platform(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    /** What is shared to a platform. */
    public static class ShareParams {
        private final String mPlatform;
        private final String mTitle;
        private final String mTitleUrl;
        private String mText;
        private final String mImagePath;
        private final String mUrl;
        private final String mSite;
        private final String mSiteUrl;

        public ShareParams(String platform, String title, String titleUrl, String text, String imagePath,
                           String url, String site, String siteUrl) {
            mPlatform = platform;
            mTitle = title;
            mTitleUrl = titleUrl;
            mText = text;
            mImagePath = imagePath;
            mUrl = url;
            mSite = site;
            mSiteUrl = siteUrl;
        }

        public String getPlatform() {
            return mPlatform;
        }

        public String getTitle() {
            return mTitle;
        }

        public String getTitleUrl() {
            return mTitleUrl;
        }

        public String getText() {
            return mText;
        }

        public void setText(String text) {
            mText = text;
        }

        public String getImagePath() {
            return mImagePath;
        }

        public String getUrl() {
            return mUrl;
        }

        public String getSite() {
            return mSite;
        }

        public String getSiteUrl() {
            return mSiteUrl;
        }
    }
}
