/*
 * The signed-in user's own profile, which the member service returns wrapped in HttpResponse. Most
 * accessors pass raw strings through. A few turn raw values into display text: the sex code into a
 * word, head_img into a full URL, and the level fields into a VIP label, remaining points and a
 * progress fraction. The level getters read level, level_end_per, level_end_score and score
 * together, so those values should all come from the same response.
 */
package com.seltetix.liaoqu.model.bean.member;

import android.text.TextUtils;

import com.seltetix.liaoqu.app.Constants;

public class PersonalBean {
    private String user_id;
    private String nickname;
    private String sex;
    private String birthday;
    private String head_img;
    private String photo;
    private String locality;
    private String introduce;
    private String score;
    private String is_compere;
    private String status;
    private String profession_id;
    private String is_disturb;
    private String bind_id;
    private String bind_token;
    private String money;
    private String level;
    private String level_end_per;
    private String concern;
    /**
     * age, ident and nextLevel are ints, so each stays 0 unless it is set.
     */
    private int age;
    private int ident;
    private String level_begin_score;
    private String level_end_score;
    private int nextLevel;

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

    public String getSex() {
        // Only "1" maps to 男 (male); every other value maps to 女 (female).
        return sex.equals("1") ? "男" : "女";
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getHead_img() {
        // Unlike IndexBean, the stored name is appended as it is, with no size suffix and no check
        // for empty.
        return Constants.IMG_URL + head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getIs_compere() {
        return is_compere;
    }

    public void setIs_compere(String is_compere) {
        this.is_compere = is_compere;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getProfession_id() {
        return profession_id;
    }

    public void setProfession_id(String profession_id) {
        this.profession_id = profession_id;
    }

    public String getIs_disturb() {
        return is_disturb;
    }

    public void setIs_disturb(String is_disturb) {
        this.is_disturb = is_disturb;
    }

    public String getBind_id() {
        return bind_id;
    }

    public void setBind_id(String bind_id) {
        this.bind_id = bind_id;
    }

    public String getBind_token() {
        return bind_token;
    }

    public void setBind_token(String bind_token) {
        this.bind_token = bind_token;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getLevel() {
        // An empty level_end_per is read as "no next level" and gives an empty label. Otherwise
        // the number shown is one above the stored level: level "2" shows "VIP3". In that branch
        // level must parse as an integer.
        return TextUtils.isEmpty(level_end_per) ? "" : "VIP" + String.valueOf(Integer.valueOf(level) + 1);
    }

    public String getNeedExp() {
        // Points still needed, worked as level_end_score minus score: "500" and "320" give "180".
        // It gives "0" when there is no end score. Both fields must parse as integers when
        // level_end_score is present.
        return TextUtils.isEmpty(level_end_score) ? "0" : String.valueOf(Integer.valueOf(level_end_score) - Integer.valueOf(score));
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public float getLevel_end_per() {
        // When level_end_per is empty this returns 1, the same case in which getLevel returns an
        // empty label. Otherwise the string is parsed as given.
        return TextUtils.isEmpty(level_end_per) ? 1 : Float.parseFloat(level_end_per);
    }

    public void setLevel_end_per(String level_end_per) {
        this.level_end_per = level_end_per;
    }

    public String getConcern() {
        return concern;
    }

    public void setConcern(String concern) {
        this.concern = concern;
    }

    public String getAge() {
        // Because age is an int, a missing value reads "0" rather than empty.
        return String.valueOf(age);
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getIdent() {
        return ident;
    }

    public void setIdent(int ident) {
        this.ident = ident;
    }

    public String getLevel_begin_score() {
        return level_begin_score;
    }

    public void setLevel_begin_score(String level_begin_score) {
        this.level_begin_score = level_begin_score;
    }

    public String getLevel_end_score() {
        return level_end_score;
    }

    public void setLevel_end_score(String level_end_score) {
        this.level_end_score = level_end_score;
    }

    public int getNextLevel() {
        return nextLevel;
    }

    public void setNextLevel(int nextLevel) {
        this.nextLevel = nextLevel;
    }
}
