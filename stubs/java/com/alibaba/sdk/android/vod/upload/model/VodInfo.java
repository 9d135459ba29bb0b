// Stand-in for Aliyun's VOD upload SDK (com.alibaba.sdk.android.vod.upload, not served): the title and description of an uploaded video.
package com.alibaba.sdk.android.vod.upload.model;

public class VodInfo {

    private String title;
    private String desc;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
