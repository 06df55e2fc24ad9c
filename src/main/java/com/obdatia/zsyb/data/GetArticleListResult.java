package com.obdatia.zsyb.data;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class GetArticleListResult implements Serializable {
	private List<Object> TopArticle;
	private List<Object> ArticleList;
	private List<Object> HeadModule;

	public List<Object> getTopArticle() {
		return TopArticle;
	}

	public void setTopArticle(List<Object> topArticle) {
		this.TopArticle = topArticle;
	}

	public List<Object> getArticleList() {
		return ArticleList;
	}

	public void setArticleList(List<Object> articleList) {
		this.ArticleList = articleList;
	}

	public List<Object> getHeadModule() {
		return HeadModule;
	}

	public void setHeadModule(List<Object> headModule) {
		this.HeadModule = headModule;
	}

}
