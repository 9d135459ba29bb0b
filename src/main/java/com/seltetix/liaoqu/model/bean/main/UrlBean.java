package com.seltetix.liaoqu.model.bean.main;

/**
 * Reply to a file upload: code (200 = stored), msg and data, the stored path of the file.
 */
public class UrlBean {
    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
