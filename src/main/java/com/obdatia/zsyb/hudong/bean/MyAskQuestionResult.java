/*
 * Holds the list of questions the user has asked. The outer fields have only getters, so these
 * values are filled only by a mapper that writes the fields directly. The rows in DataBean also
 * have setters.
 */
package com.obdatia.zsyb.hudong.bean;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class MyAskQuestionResult implements Serializable {
	/**
	 * Stays 0 when the reply has no Code.
	 */
	private int Code;
	private String Message;
	private DataBean Data;

	public int getCode() {
		return Code;
	}

	public String getMessage() {
		return Message;
	}

	public DataBean getData() {
		return Data;
	}

	public static class DataBean implements Serializable {
		/**
		 * Inside DataBean, the simple name ItemsBean means the nested class below, not the
		 * package-level ItemsBean.
		 */
		private java.util.List<ItemsBean> Items;

		public java.util.List<ItemsBean> getItems() {
			return Items;
		}

		/**
		 * Each row has its own Title and Question text, the asker's picture and name, a review
		 * state and a display date.
		 */
		public static class ItemsBean implements Serializable {
			private String Image;
			private String RealName;
			private String AuditStatus;
			private String Question;
			private String Title;
			private String CreateDateShow;

			public String getImage() {
				return Image;
			}

			public void setImage(String image) {
				this.Image = image;
			}

			public String getRealName() {
				return RealName;
			}

			public void setRealName(String realName) {
				this.RealName = realName;
			}

			public String getAuditStatus() {
				return AuditStatus;
			}

			public void setAuditStatus(String auditStatus) {
				this.AuditStatus = auditStatus;
			}

			public String getQuestion() {
				return Question;
			}

			public void setQuestion(String question) {
				this.Question = question;
			}

			public String getTitle() {
				return Title;
			}

			public void setTitle(String title) {
				this.Title = title;
			}

			public String getCreateDateShow() {
				return CreateDateShow;
			}

			public void setCreateDateShow(String createDateShow) {
				this.CreateDateShow = createDateShow;
			}

		}

	}

}
