/*
 * Holds a Code and a Data of settings: several Is… flags, a ThemeColor string, an Announce text
 * and a VerList of entries, each with a TypeId, a Ver string, a Url and Info. Everything is plain
 * get/set fields. The nested types are Serializable, so the whole reply can be stored or passed
 * through Java serialization.
 */
package com.obdatia.zsyb.result;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class LoginMessjson implements Serializable {
	private int Code;
	private Data Data;

	public int getCode() {
		return Code;
	}

	public void setCode(int code) {
		this.Code = code;
	}

	public Data getData() {
		return Data;
	}

	public void setData(Data data) {
		this.Data = data;
	}

	public static class Data implements Serializable {
		/**
		 * The Is… fields are ints, not booleans, so a value absent from the data reads as 0 and
		 * callers compare numbers rather than test truth.
		 */
		private int IsLoginFirst;
		/**
		 * ThemeColor is kept as raw text; nothing here checks its format.
		 */
		private String ThemeColor;
		private int IsOpenWechatLogin;
		private int IsSendRegistSMS;
		private int IsShowSource;
		private int IsShowReadCount;
		private int IsShowSummary;
		private int IsShowPostDateTime;
		private String Announce;
		/**
		 * Null until set. A caller choosing an entry must walk the list itself, because nothing
		 * here looks one up by TypeId.
		 */
		private List<VerList> VerList;

		public int getIsLoginFirst() {
			return IsLoginFirst;
		}

		public void setIsLoginFirst(int isLoginFirst) {
			this.IsLoginFirst = isLoginFirst;
		}

		public String getThemeColor() {
			return ThemeColor;
		}

		public void setThemeColor(String themeColor) {
			this.ThemeColor = themeColor;
		}

		public int getIsOpenWechatLogin() {
			return IsOpenWechatLogin;
		}

		public void setIsOpenWechatLogin(int isOpenWechatLogin) {
			this.IsOpenWechatLogin = isOpenWechatLogin;
		}

		public int getIsSendRegistSMS() {
			return IsSendRegistSMS;
		}

		public void setIsSendRegistSMS(int isSendRegistSMS) {
			this.IsSendRegistSMS = isSendRegistSMS;
		}

		public int getIsShowSource() {
			return IsShowSource;
		}

		public void setIsShowSource(int isShowSource) {
			this.IsShowSource = isShowSource;
		}

		public int getIsShowReadCount() {
			return IsShowReadCount;
		}

		public void setIsShowReadCount(int isShowReadCount) {
			this.IsShowReadCount = isShowReadCount;
		}

		public int getIsShowSummary() {
			return IsShowSummary;
		}

		public void setIsShowSummary(int isShowSummary) {
			this.IsShowSummary = isShowSummary;
		}

		public int getIsShowPostDateTime() {
			return IsShowPostDateTime;
		}

		public void setIsShowPostDateTime(int isShowPostDateTime) {
			this.IsShowPostDateTime = isShowPostDateTime;
		}

		public String getAnnounce() {
			return Announce;
		}

		public void setAnnounce(String announce) {
			this.Announce = announce;
		}

		public List<VerList> getVerList() {
			return VerList;
		}

		public void setVerList(List<VerList> verList) {
			this.VerList = verList;
		}

		public static class VerList implements Serializable {
			private int TypeId;
			/**
			 * Ver is a string, so ordering two of them needs splitting or parsing; plain string
			 * order puts "10" before "9".
			 */
			private String Ver;
			private String Url;
			private String Info;

			public int getTypeId() {
				return TypeId;
			}

			public void setTypeId(int typeId) {
				this.TypeId = typeId;
			}

			public String getVer() {
				return Ver;
			}

			public void setVer(String ver) {
				this.Ver = ver;
			}

			public String getUrl() {
				return Url;
			}

			public void setUrl(String url) {
				this.Url = url;
			}

			public String getInfo() {
				return Info;
			}

			public void setInfo(String info) {
				this.Info = info;
			}

		}

	}

}
