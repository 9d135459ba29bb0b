package com.seltetix.liaoqu.model.bean.user;

/**
 * Whether a video call may start: code 200 = yes, otherwise msg says why ("播主不在线", "播主占线中", ...).
 */
public class CheckImBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
