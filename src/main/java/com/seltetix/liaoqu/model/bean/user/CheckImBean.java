package com.seltetix.liaoqu.model.bean.user;

/**
 * Whether a video call may start: code 200 = yes, otherwise msg says why ("播主不在线", "播主占线中", ...).
 */
public class CheckImBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /** Sent with code 200. */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** Whether the asking user follows the one to call. */
        private boolean isFollowed;

        public boolean isFollowed() {
            return isFollowed;
        }
    }
}
