/*
 * Carries a code, a message and a data part with two lists: ViewClass entries and
 * YingtanMainResult.News articles. Code reads 0 when unset, and either list can be null on its
 * own, so a caller must check each one before use. Both lists use types declared elsewhere, so
 * changes to ViewClass or YingtanMainResult.News reach this reply as well.
 */
package com.obdatia.zsyb.yintan.result;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class MyFollowResult implements Serializable {
	private int Code;
	private Data Data;
	private String Message;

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

	public String getMessage() {
		return Message;
	}

	public void setMessage(String message) {
		this.Message = message;
	}

	public static class Data implements Serializable {
		private List<ViewClass> ViewClasss;
		private List<YingtanMainResult.News> GovsClassifyArticle;

		public List<ViewClass> getViewClasss() {
			return ViewClasss;
		}

		public void setViewClasss(List<ViewClass> viewClasss) {
			this.ViewClasss = viewClasss;
		}

		public List<YingtanMainResult.News> getGovsClassifyArticle() {
			return GovsClassifyArticle;
		}

		public void setGovsClassifyArticle(List<YingtanMainResult.News> govsClassifyArticle) {
			this.GovsClassifyArticle = govsClassifyArticle;
		}

	}

}
