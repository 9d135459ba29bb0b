// Stand-in for Aliyun's VOD upload SDK (com.alibaba.sdk.android.vod.upload, not served): one file of an upload.
package com.alibaba.sdk.android.vod.upload.model;

public class UploadFileInfo {

    private final String filePath;
    public String uploadAuth;
    public String uploadAddress;

    public UploadFileInfo(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}
