/*
 * Holds one rank-list entry as strings and turns several fields into display values. Image URLs
 * are built from Constants.IMG_URL or ImageUtil, a charm figure is scaled from total, a status
 * label comes from is_disturb and status, and only the middle part of locality is shown. Getters
 * that parse or split assume their field is set and well formed, and throw otherwise.
 */
package com.seltetix.liaoqu.model.bean.main;

import com.seltetix.liaoqu.app.Constants;
import com.seltetix.liaoqu.util.ImageUtil;

public class RankBean {

	private String user_id;
	private String head_img;
	private String nickname;
	private String is_disturb;
	private String locality;
	private String total;
	private String score;
	private String is_compere;
	private String bind_id;
	private String price;
	private String photo_background;
	private String status;

	public String getTotal() {
		return total;
	}

	public String getCharm() {
		// Multiplies total by 100 and prints it with no decimals, e.g. "0.456" gives 45.6, printed
		// as "46"; a null or non-numeric total throws.
		return String.format("%.0f", Float.parseFloat(total) * 100);
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getSmallAvatar() {
		// Inserts _100_100 before the extension, e.g. "a/b.jpg" becomes IMG_URL +
		// "a/b_100_100.jpg". Only the first two dot-separated parts are used, and a name without a
		// dot throws on strs[1].
		String[] strs = head_img.split("\\.");
		return Constants.IMG_URL + strs[0] + "_100_100." + strs[1];
	}

	public String getHead_img() {
		return Constants.IMG_URL + head_img;
	}

	public void setHead_img(String head_img) {
		this.head_img = head_img;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getStatus() {
		// Only is_disturb "0" can give the free or chatting label, chosen by status "1" or "2";
		// every other combination, nulls included, falls through to the do-not-disturb label.
		if ("0".equals(is_disturb) && "1".equals(status)) {
			return "空闲";
		} else if ("0".equals(is_disturb) && "2".equals(status)) {
			return "在聊";
		} else {
			return "勿扰";
		}
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getIs_disturb() {
		return is_disturb;
	}

	public void setIs_disturb(String is_disturb) {
		this.is_disturb = is_disturb;
	}

	public String getLocality() {
		// Returns the part after the first hyphen, e.g. "A-B-C" gives "B"; a value with no hyphen
		// throws.
		return locality.split("-")[1];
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

	public String getIs_compere() {
		return is_compere;
	}

	public void setIs_compere(String is_compere) {
		this.is_compere = is_compere;
	}

	public String getBind_id() {
		return bind_id;
	}

	public void setBind_id(String bind_id) {
		this.bind_id = bind_id;
	}

	public String getPrice() {
		return price + "豆·分钟";
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getPhoto_background() {
		return ImageUtil.getBackgroundUrl(photo_background);
	}

	public void setPhoto_background(String photo_background) {
		this.photo_background = photo_background;
	}
}
