package com.seltetix.liaoqu.model.bean.im;

/**
 * Reply to a call record or a gift: code, msg and data, the caller's balance (money) and the
 * whole seconds of call it still pays for (time).
 */
public class AVChatRecordBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String money;
        private String time;

        public String getMoney() {
            return money;
        }

        public String getTime() {
            return time;
        }
    }
}
