package com.seltetix.liaoqu.model.bean.user;

import android.text.TextUtils;

import com.seltetix.liaoqu.app.Constants;

import java.util.List;

/**
 * A user's profile as another user sees it. relation is 1 when followed and 2 when blocked;
 * photo is a '|'-separated list of stored names; gift counts the gifts received by id.
 */
public class UserDetailBean {
    private int relation;
    private String user_id;
    private String bind_id;
    private String is_compere;
    private String nickname;
    private String head_img;
    private String sex;
    private String age;
    private String concern;
    private String introduce;
    private String level;
    private String is_disturb;
    private String status;
    private String photo;
    private String locality;
    private List<GiftBean> gift;

    public int getRelation() {
        return relation;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getBind_id() {
        return bind_id;
    }

    public String getIs_compere() {
        return is_compere;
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

    public String getConcern() {
        return concern;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getLevel() {
        return level;
    }

    public String getIs_disturb() {
        return is_disturb;
    }

    public String getStatus() {
        return status;
    }

    public String getPhoto() {
        return photo;
    }

    public String getLocality() {
        // As in IndexBean, an empty locality shows "保密".
        return TextUtils.isEmpty(locality) ? "保密" : locality;
    }

    public List<GiftBean> getGift() {
        return gift;
    }

    public static class GiftBean {
        private String gift_id;
        private String num;

        public String getGift_id() {
            return gift_id;
        }

        public String getNum() {
            return num;
        }
    }
}
