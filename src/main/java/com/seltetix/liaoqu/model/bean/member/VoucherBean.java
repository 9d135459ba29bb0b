package com.seltetix.liaoqu.model.bean.member;

/**
 * A video upload voucher: the id the video will have, and the auth and address the upload SDK
 * needs to upload it.
 */
public class VoucherBean {
    private String videoId;
    private String uploadAuth;
    private String uploadAddress;

    public String getVideoId() {
        return videoId;
    }

    public String getUploadAuth() {
        return uploadAuth;
    }

    public String getUploadAddress() {
        return uploadAddress;
    }
}
