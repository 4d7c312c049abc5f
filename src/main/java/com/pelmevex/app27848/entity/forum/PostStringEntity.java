/*
 * Models a result holding an int return code ret, a text message and a nested Data object, which
 * carries a string payload plus a Params block of thread details: forum and thread ids, a target
 * user id, title, reply and page counts, share link, image and text, several int flags, package
 * values, a direct string, an edit URL and a WxParams object. Every member is a plain field with a
 * getter and setter that store and return values as given, with no checks or defaults. Data and
 * Params are non-static inner classes, so each one is tied to an instance of its enclosing class.
 */
package com.pelmevex.app27848.entity.forum;

import com.pelmevex.app27848.entity.WxParams;

public class PostStringEntity {

	/**
	 * Being a primitive int, ret reads as 0 until setRet is called, while text and data stay null.
	 */
	private int ret;
	private String text;
	private Data data;

	public int getRet() {
		return ret;
	}

	public void setRet(int ret) {
		this.ret = ret;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	/**
	 * As a non-static inner class, Data can only be created through an existing PostStringEntity,
	 * for example outer.new Data().
	 */
	public class Data {

		private String data;
		private Params params;

		public String getData() {
			return data;
		}

		public void setData(String data) {
			this.data = data;
		}

		public Params getParams() {
			return params;
		}

		public void setParams(Params params) {
			this.params = params;
		}

		/**
		 * Params is also non-static, so creating one needs an existing Data instance, which in
		 * turn needs a PostStringEntity.
		 */
		public class Params {
			private int fid;
			private int tid;
			private int touid;
			private String threadTitle;
			private int isping;
			private int isfavor;
			/**
			 * The underscore names are kept in the accessors as well, for example getIs_can_del
			 * and setIs_delete.
			 */
			private int is_can_del;
			private String sharelink;
			private String shareimg;
			private String sharecontent;
			private int replies;
			private int totalpages;
			private int pingnum;
			private int is_delete;
			private int package_id;
			private int package_status;
			private String direct;
			private String allow_edit_url;
			/**
			 * This field name starts with a capital letter; its accessors are getWxMiniProgram and
			 * setWxMiniProgram.
			 */
			private WxParams WxMiniProgram;

			public void setFid(int fid) {
				this.fid = fid;
			}

			public int getFid() {
				return fid;
			}

			public void setTid(int tid) {
				this.tid = tid;
			}

			public int getTid() {
				return tid;
			}

			public void setTouid(int touid) {
				this.touid = touid;
			}

			public int getTouid() {
				return touid;
			}

			public void setThreadTitle(String threadTitle) {
				this.threadTitle = threadTitle;
			}

			public String getThreadTitle() {
				return threadTitle;
			}

			public void setIsping(int isping) {
				this.isping = isping;
			}

			public int getIsping() {
				return isping;
			}

			public void setIsfavor(int isfavor) {
				this.isfavor = isfavor;
			}

			public int getIsfavor() {
				return isfavor;
			}

			public void setIs_can_del(int is_can_del) {
				this.is_can_del = is_can_del;
			}

			public int getIs_can_del() {
				return is_can_del;
			}

			public void setSharelink(String sharelink) {
				this.sharelink = sharelink;
			}

			public String getSharelink() {
				return sharelink;
			}

			public void setShareimg(String shareimg) {
				this.shareimg = shareimg;
			}

			public String getShareimg() {
				return shareimg;
			}

			public void setSharecontent(String sharecontent) {
				this.sharecontent = sharecontent;
			}

			public String getSharecontent() {
				return sharecontent;
			}

			public void setReplies(int replies) {
				this.replies = replies;
			}

			public int getReplies() {
				return replies;
			}

			public void setTotalpages(int totalpages) {
				this.totalpages = totalpages;
			}

			public int getTotalpages() {
				return totalpages;
			}

			public void setPingnum(int pingnum) {
				this.pingnum = pingnum;
			}

			public int getPingnum() {
				return pingnum;
			}

			public int getIs_delete() {
				return is_delete;
			}

			public void setIs_delete(int is_delete) {
				this.is_delete = is_delete;
			}

			public int getPackage_id() {
				return package_id;
			}

			public void setPackage_id(int package_id) {
				this.package_id = package_id;
			}

			public int getPackage_status() {
				return package_status;
			}

			public void setPackage_status(int package_status) {
				this.package_status = package_status;
			}

			public String getDirect() {
				return direct;
			}

			public void setDirect(String direct) {
				this.direct = direct;
			}

			public String getAllow_edit_url() {
				return allow_edit_url;
			}

			public void setAllow_edit_url(String allow_edit_url) {
				this.allow_edit_url = allow_edit_url;
			}

			public WxParams getWxMiniProgram() {
				return WxMiniProgram;
			}

			public void setWxMiniProgram(WxParams WxMiniProgram) {
				this.WxMiniProgram = WxMiniProgram;
			}
		}
	}
}
