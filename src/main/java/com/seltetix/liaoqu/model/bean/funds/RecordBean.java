package com.seltetix.liaoqu.model.bean.funds;

/**
 * One line of the money log: code identifies the record, createtime is in milliseconds.
 */
public class RecordBean {
    private String code;
    private String money;
    private String content;
    private String createtime;

    public String getCode() {
        return code;
    }

    public String getMoney() {
        return money;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }
}
