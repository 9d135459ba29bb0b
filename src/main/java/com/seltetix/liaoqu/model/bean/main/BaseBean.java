package com.seltetix.liaoqu.model.bean.main;

/**
 * Reply that screens read as it is: code (200 = success), msg and data. Where data is read it is a
 * string (a staff account, "1" for a user that exists), so it is kept as the string the server
 * sends. The type argument only names what a caller expects in data.
 */
public class BaseBean<T> {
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
