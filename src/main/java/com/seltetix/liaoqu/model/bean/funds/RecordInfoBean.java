package com.seltetix.liaoqu.model.bean.funds;

import com.seltetix.liaoqu.app.Constants;

/**
 * Detail of one money record. code_type 1 to 3 (messages, call, gifts) come with the counterpart
 * (peer_id, nickname, head_img) and num; createtime is in milliseconds.
 */
public class RecordInfoBean {
    private String code;
    private String code_type;
    private String change_type;
    private String query_type;
    private String head_img;
    private String nickname;
    private String peer_id;
    private String num;
    private String content;
    private String createtime;
    private String money;

    public String getCode() {
        return code;
    }

    public String getCode_type() {
        return code_type;
    }

    public String getChange_type() {
        return change_type;
    }

    public String getQuery_type() {
        return query_type;
    }

    public String getHead_img() {
        // The stored path is appended as it is, as in PersonalBean.
        return Constants.IMG_URL + head_img;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPeer_id() {
        return peer_id;
    }

    public String getNum() {
        return num;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getMoney() {
        return money;
    }
}
