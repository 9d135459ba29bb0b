/*
 * One user entry of the index list as parsed from the server, with getters that turn raw codes
 * into display text: a sized avatar URL, a status word, a location fallback, a priced rate and a
 * label list. Setters store raw values unchanged and all formatting happens on read. As a result
 * one raw field can feed several getters: head_img backs both avatar sizes, and label backs both
 * label getters.
 */
package com.seltetix.liaoqu.model.bean.index;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

import com.seltetix.liaoqu.app.Constants;

public class IndexBean {
    private String user_id;
    private String nickname;
    private String head_img;
    private String status;
    private String is_disturb;
    private String is_compere;
    private String bind_id;
    private String locality;
    private String locality_province;
    private String locality_city;
    private String score;
    private String level;
    private String introduce;
    private String rate;
    private String label;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead_img() {
        // Only the first two dot-separated parts are used. For example, "a.jpg" becomes IMG_URL +
        // "a_300_300.jpg". A name without a dot, or none (a user without an avatar), gives no URL:
        // null, so the views show their placeholder.
        String[] url = head_img == null ? new String[0] : head_img.split("\\.");
        if (url.length < 2) {
            return null;
        }
        return Constants.IMG_URL + url[0] + "_300_300." + url[1];
    }

    /**
     * Builds on getHead_img rather than on head_img, so it returns null in the same cases.
     * Otherwise it swaps the size suffix: IMG_URL + "a_300_300.jpg" becomes IMG_URL +
     * "a_100_100.jpg".
     */
    public String getSmallAvatar() {
        String url = getHead_img();
        return url == null ? null : url.replace("_300_300.", "_100_100.");
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getStatus() {
        // status is looked at only when is_disturb is "0": "1" gives 空闲 (idle) and "2" gives 在聊
        // (chatting). Every other combination gives 勿扰 (do not disturb), including is_disturb "1"
        // and null fields.
        return "0".equals(is_disturb) && "1".equals(status) ? "空闲" : (("0".equals(is_disturb) && "2".equals(status) ? "在聊" : "勿扰"));
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIs_disturb() {
        return is_disturb;
    }

    public boolean isCompere() {
        // Any value other than exactly "0" counts as a compere, null included.
        return !"0".equals(is_compere);
    }

    public void setIs_disturb(String is_disturb) {
        this.is_disturb = is_disturb;
    }

    public String getLocality() {
        // Both null and "" show 保密 (private), so the raw locality is not reachable through this
        // getter.
        return TextUtils.isEmpty(locality) ? "保密" : locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getBind_id() {
        return bind_id;
    }

    public void setBind_id(String bind_id) {
        this.bind_id = bind_id;
    }

    public String getLocality_province() {
        return locality_province;
    }

    public void setLocality_province(String locality_province) {
        this.locality_province = locality_province;
    }

    public String getLocality_city() {
        return locality_city;
    }

    public void setLocality_city(String locality_city) {
        this.locality_city = locality_city;
    }

    public String getIntroduce() {
        return introduce;
    }

    /** The video-call price in beans a minute, as RankBean shows it. */
    public String getRate() {
        // The raw number only gets a unit appended, so "10" reads "10豆·分钟".
        return rate + "豆·分钟";
    }

    /** The user's label names joined by '|'; empty or null for none. */
    public String getLabelString() {
        return label;
    }

    public List<String> getUserLabel() {
        // The '|' is escaped because split takes a regex, so "a|b" gives [a, b]. Arrays.asList
        // returns a fixed-size list, so add or remove on the result throws
        // UnsupportedOperationException.
        return Arrays.asList(label.split("\\|"));
    }
}
