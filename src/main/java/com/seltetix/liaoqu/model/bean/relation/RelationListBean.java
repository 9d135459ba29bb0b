package com.seltetix.liaoqu.model.bean.relation;

import com.seltetix.liaoqu.app.Constants;

/**
 * One user in the follow list or the blacklist. createtime (blacklist) is in seconds. Like
 * IndexBean, getSex and getStatus turn the server codes into display text.
 */
public class RelationListBean {
    private String user_id;
    private String nickname;
    private String head_img;
    private String sex;
    private String age;
    private String level;
    private String status;
    private String is_disturb;
    private String introduce;
    private String createtime;

    public String getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead_img() {
        return Constants.IMG_URL + head_img;
    }

    public String getSex() {
        // "1" shows "男" and every other value "女", as in PersonalBean.
        return "1".equals(sex) ? "男" : "女";
    }

    public String getAge() {
        return age;
    }

    public String getLevel() {
        return level;
    }

    public String getStatus() {
        // Same rule as IndexBean: "空闲" for is_disturb "0" with status "1", "在聊" for "0" with
        // "2", "勿扰" for anything else.
        return "0".equals(is_disturb) && "1".equals(status) ? "空闲" : (("0".equals(is_disturb) && "2".equals(status) ? "在聊" : "勿扰"));
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getCreatetime() {
        return createtime;
    }
}
