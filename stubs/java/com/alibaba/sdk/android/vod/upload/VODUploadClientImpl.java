// Stand-in for Aliyun's VOD upload SDK (com.alibaba.sdk.android.vod.upload, not served). Aliyun's video cloud is not
// rebuilt here: start() hands each added file to the callback's onUploadStarted (where the app sets the voucher's
// auth and address), then reports it uploaded when it has both and the file exists, or failed otherwise. Nothing is sent.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VODUploadClientImpl implements VODUploadClient {

    private final List<UploadFileInfo> files = new ArrayList<>();
    private VODUploadCallback callback;

    public VODUploadClientImpl(Context context) {
    }

    @Override
    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void addFile(String filePath, VodInfo vodInfo) {
        files.add(new UploadFileInfo(filePath));
    }

    @Override
    public void start() {
        for (UploadFileInfo info : new ArrayList<>(files)) {
            files.remove(info);
            callback.onUploadStarted(info);
            File file = new File(info.getFilePath());
            if (info.uploadAuth == null || info.uploadAuth.isEmpty() || info.uploadAddress == null || info.uploadAddress.isEmpty()) {
                callback.onUploadFailed(info, "InvalidUploadAuth", "no upload auth or address");
            } else if (!file.isFile()) {
                callback.onUploadFailed(info, "FileNotExist", info.getFilePath());
            } else {
                callback.onUploadProgress(info, file.length(), file.length());
                callback.onUploadSucceed(info);
            }
        }
    }

    @Override
    public void setUploadAuthAndAddress(UploadFileInfo uploadFileInfo, String uploadAuth, String uploadAddress) {
        uploadFileInfo.uploadAuth = uploadAuth;
        uploadFileInfo.uploadAddress = uploadAddress;
    }
}
