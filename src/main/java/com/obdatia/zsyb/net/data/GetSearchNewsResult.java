package com.obdatia.zsyb.net.data;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class GetSearchNewsResult implements Serializable {
	private List<Object> ArticleList;

	public List<Object> getArticleList() {
		return ArticleList;
	}

	public void setArticleList(List<Object> articleList) {
		this.ArticleList = articleList;
	}

}
