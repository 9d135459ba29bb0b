package com.seltetix.liaoqu.model.bean.main;

/**
 * Newest version: version is the integer version code as a string, url the APK to download.
 */
public class VersionBean {
    private String version;
    private String url;

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }
}
