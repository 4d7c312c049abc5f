/*
 * Models a ranking result: an int ret code, a text message and a list of DataEntity rows. Each row
 * describes one user: id, name, vip value, avatar, gender, follow flag, a list of image strings, a
 * string level, an int level and its name, group name and colour, a meet flag, a number string and
 * a UserTagEntity of tags. Every member is a plain field with a getter and setter that store and
 * return values as given. DataEntity is a static nested class, so rows can be created without an
 * outer instance.
 */
package com.pelmevex.app27848.entity.pai;

import com.pelmevex.app27848.entity.my.UserTagEntity;

import java.util.List;

public class PaiTotalActiveEntity {

	private int ret;
	private String text;
	/**
	 * Stays null until setData is called; getData hands back the same list reference that was
	 * stored, so changes made through it are seen by every holder.
	 */
	private List<DataEntity> data;

	public void setRet(int ret) {
		this.ret = ret;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setData(List<DataEntity> data) {
		this.data = data;
	}

	public int getRet() {
		return ret;
	}

	public String getText() {
		return text;
	}

	public List<DataEntity> getData() {
		return data;
	}

	/**
	 * Field declarations are mixed in with the accessors; u_level sits between its own getter and
	 * setter.
	 */
	public static class DataEntity {
		/**
		 * 总榜标签
		 */
		private UserTagEntity tags;

		public String getU_level() {
			return u_level;
		}

		public void setU_level(String u_level) {
			this.u_level = u_level;
		}

		/**
		 * u_level is kept as a String, while lv is a separate int with its own name in lv_name.
		 */
		private String u_level;

		private String group_name;
		private String group_color;
		private int lv;
		private String lv_name;
		private int is_join_meet;
		private String num_str;

		public String getGroup_name() {
			return group_name;
		}

		public void setGroup_name(String group_name) {
			this.group_name = group_name;
		}

		public String getGroup_color() {
			return group_color;
		}

		public void setGroup_color(String group_color) {
			this.group_color = group_color;
		}

		public int getLv() {
			return lv;
		}

		public void setLv(int lv) {
			this.lv = lv;
		}

		public String getLv_name() {
			return lv_name;
		}

		public void setLv_name(String lv_name) {
			this.lv_name = lv_name;
		}

		public int getIs_join_meet() {
			return is_join_meet;
		}

		public void setIs_join_meet(int is_join_meet) {
			this.is_join_meet = is_join_meet;
		}

		public String getNum_str() {
			return num_str;
		}

		public void setNum_str(String num_str) {
			this.num_str = num_str;
		}

		private int user_id;
		private String user_name;
		private int user_vip;
		private String user_icon;
		private int user_gender;
		private int is_followed;
		/**
		 * setImg stores the given list reference and getImg returns that same reference.
		 */
		private List<String> img;

		public void setUser_id(int user_id) {
			this.user_id = user_id;
		}

		public void setUser_name(String user_name) {
			this.user_name = user_name;
		}

		public void setUser_vip(int user_vip) {
			this.user_vip = user_vip;
		}

		public void setUser_icon(String user_icon) {
			this.user_icon = user_icon;
		}

		public void setUser_gender(int user_gender) {
			this.user_gender = user_gender;
		}

		public void setIs_followed(int is_followed) {
			this.is_followed = is_followed;
		}

		public void setImg(List<String> img) {
			this.img = img;
		}

		public int getUser_id() {
			return user_id;
		}

		public String getUser_name() {
			return user_name;
		}

		public int getUser_vip() {
			return user_vip;
		}

		public String getUser_icon() {
			return user_icon;
		}

		public int getUser_gender() {
			return user_gender;
		}

		public int getIs_followed() {
			return is_followed;
		}

		public List<String> getImg() {
			return img;
		}

		public UserTagEntity getTags() {
			return tags;
		}

		public void setTags(UserTagEntity tags) {
			this.tags = tags;
		}
	}
}
