/*
 * Holds one trend post as Gson fills it from JSON, with SerializedName mapping snake_case keys
 * onto camel-case fields. For a video post, where videoId is non-empty, the pipe-separated
 * pictures string carries the cover first and the video URL second; otherwise it lists picture
 * URLs. The like flag is kept as "1" or "0" and exposed as a boolean. Avatar, background and
 * createTime pass through ImageUtil and DateUtil before display.
 */
package com.seltetix.liaoqu.model.bean.member;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.seltetix.liaoqu.utils.DateUtil;
import com.seltetix.liaoqu.util.ImageUtil;

import java.util.Arrays;
import java.util.List;

public class TrendBean {

    private String id;
    @SerializedName("user_id")
    private String userId;
    private String nickname;
    @SerializedName("head_img")
    private String avatar;
    private String title;
    @SerializedName("photo_wall")
    private String pictures;
    @SerializedName("video_id")
    private String videoId;
    @SerializedName("photo_background")
    private String background;
    private String location;
    private String status;
    @SerializedName("createtime")
    private String createTime;
    @SerializedName("gift_num")
    private String giftNum;
    @SerializedName("like_num")
    private String likeNum;
    @SerializedName("is_like")
    private String isLike;//0-未点赞，1-点赞

    public boolean isVideo() {
        return !TextUtils.isEmpty(videoId);
    }

    public String getVideoId() {
        return videoId;
    }

    /**
     * For "cover|url" this returns "cover". A string of only pipes splits to an empty array, and
     * then the whole string is returned.
     */
    public String getVideoCover() {
        if (isVideo() && !TextUtils.isEmpty(pictures)) {
            String[] array = pictures.split("\\|");
            return array.length > 0 ? array[0] : pictures;
        } else {
            return "";
        }
    }

    /**
     * For "cover|url" this returns "url". A single segment with no second part gives an empty
     * string, as does any non-video post.
     */
    public String getVideoUrl() {
        if (isVideo() && !TextUtils.isEmpty(pictures)) {
            String[] array = pictures.split("\\|");
            return array.length > 1 ? array[1] : "";
        } else {
            return "";
        }
    }

    @Override
    public String toString() {
        return "TrendBean{" +
                "id='" + id + '\'' +
                ", userId='" + userId + '\'' +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", title='" + title + '\'' +
                ", pictures='" + pictures + '\'' +
                ", location='" + location + '\'' +
                ", status='" + status + '\'' +
                ", createTime='" + createTime + '\'' +
                ", giftNum='" + giftNum + '\'' +
                ", likeNum='" + likeNum + '\'' +
                ", isLike='" + isLike + '\'' +
                '}';
    }

    public void setGiftNum(String giftNum) {
        this.giftNum = giftNum;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    /**
     * Stores the flag in the same "1"/"0" form the is_like key uses, so getIsLike reads it back
     * correctly.
     */
    public void setIsLike(boolean isLike) {
        this.isLike = isLike ? "1" : "0";
    }

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return ImageUtil.getAvatarUrl(avatar);
    }

    public String getTitle() {
        return title;
    }

    /**
     * Splits on a literal pipe; Arrays.asList gives a fixed-size list, so add or remove throws,
     * and a null pictures throws.
     */
    public List<String> getPictures() {
        return Arrays.asList(pictures.split("\\|"));
    }

    public String getLocation() {
        return location;
    }

    public String getStatus() {
        // Status "0" maps to the pending-review label and anything else to an empty string; a null
        // status throws.
        return status.equals("0") ? "待审核" : "";
    }

    public String getCreateTime() {
        // createtime is read as seconds and scaled to milliseconds, e.g. 1500000000 becomes
        // 1500000000000, then formatted by DateUtil against the current time.
        return DateUtil.formatTime(Long.parseLong(createTime) * 1000, System.currentTimeMillis(), "MM-dd", 10);
    }

    public String getGiftNum() {
        return giftNum;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public boolean getIsLike() {
        // A null or empty flag counts as not liked, so posts without the key read false.
        return !TextUtils.isEmpty(isLike) && isLike.equals("1");
    }

    public String getBackground() {
        return ImageUtil.getBackgroundUrl(background);
    }
}
