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
		private int IsLoginFirst;
		private String ThemeColor;
		private String IsOpenWechatLogin;
		private String IsSendRegistSMS;
		private String IsShowSource;
		private String IsShowReadCount;
		private String IsShowSummary;
		private String IsShowPostDateTime;
		private String Announce;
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

		public String getIsOpenWechatLogin() {
			return IsOpenWechatLogin;
		}

		public void setIsOpenWechatLogin(String isOpenWechatLogin) {
			this.IsOpenWechatLogin = isOpenWechatLogin;
		}

		public String getIsSendRegistSMS() {
			return IsSendRegistSMS;
		}

		public void setIsSendRegistSMS(String isSendRegistSMS) {
			this.IsSendRegistSMS = isSendRegistSMS;
		}

		public String getIsShowSource() {
			return IsShowSource;
		}

		public void setIsShowSource(String isShowSource) {
			this.IsShowSource = isShowSource;
		}

		public String getIsShowReadCount() {
			return IsShowReadCount;
		}

		public void setIsShowReadCount(String isShowReadCount) {
			this.IsShowReadCount = isShowReadCount;
		}

		public String getIsShowSummary() {
			return IsShowSummary;
		}

		public void setIsShowSummary(String isShowSummary) {
			this.IsShowSummary = isShowSummary;
		}

		public String getIsShowPostDateTime() {
			return IsShowPostDateTime;
		}

		public void setIsShowPostDateTime(String isShowPostDateTime) {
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
