/*
 * Model for the user looked up by IM account. It gives the app user id, the nickname, the level
 * and the avatar, whose path is prefixed with Constants.IMG_URL.
 */
package com.seltetix.liaoqu.model.bean.user;

import com.seltetix.liaoqu.app.Constants;

/**
 * A user found by IM account (bind_id), shown on the call screen.
 */
public class BindUserBean {
    private String user_id;
    private String bind_id;
    private String nickname;
    private String head_img;
    private String level;

    public String getUser_id() {
        return user_id;
    }

    public String getBind_id() {
        return bind_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead_img() {
        // The stored path is appended to Constants.IMG_URL without any check.
        return Constants.IMG_URL + head_img;
    }

    public String getLevel() {
        return level;
    }
}
