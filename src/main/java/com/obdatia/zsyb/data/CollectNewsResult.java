/*
 * Serializable reply holding a status code, a message and a Data block whose ArticleList carries
 * Article beans; every part implements Serializable, so the whole reply can be serialized.
 */
package com.obdatia.zsyb.data;


import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class CollectNewsResult implements Serializable {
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
		/**
		 * Null until set, not an empty list.
		 */
		private List<Article> ArticleList;

		public List<Article> getArticleList() {
			return ArticleList;
		}

		public void setArticleList(List<Article> articleList) {
			this.ArticleList = articleList;
		}

	}

}
