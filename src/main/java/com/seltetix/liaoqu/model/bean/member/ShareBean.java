/*
 * Share and invitation statistics. Three float reward rates are formatted into labelled display
 * strings, while earn, num and url pass through unchanged.
 */
package com.seltetix.liaoqu.model.bean.member;

public class ShareBean {
    private String earn;
    private String num;
    private float reward1;
    private float reward2;
    private float reward3;
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getEarn() {
        return earn;
    }

    public void setEarn(String earn) {
        this.earn = earn;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getReward1() {
        // Two decimals plus a label, so 5.5f gives "5.50豆邀请奖".
        return String.format("%.2f", reward1) + "豆邀请奖";
    }

    public void setReward1(float reward1) {
        this.reward1 = reward1;
    }

    public String getReward2() {
        // reward2 is a fraction scaled to a whole percent, so 0.15f gives "15%消费提成". %.0f rounds
        // half up, so 0.125f (12.5) shows "13".
        return String.format("%.0f", reward2 * 100) + "%消费提成";
    }

    public void setReward2(float reward2) {
        this.reward2 = reward2;
    }

    public String getReward3() {
        // Worked the same way as getReward2: 0.3f gives "30%收入提成".
        return String.format("%.0f", reward3 * 100) + "%收入提成";
    }

    public void setReward3(float reward3) {
        this.reward3 = reward3;
    }
}
