/*
 * Holds three lists of one server reply: the top articles, the article list and the head modules.
 * Nothing initialises them, so each getter returns null until its setter runs, and each setter
 * stores the caller's list itself.
 */
package com.obdatia.zsyb.data;


import com.obdatia.zsyb.yintan.result.YingtanMainResult;
import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class GetArticleListResult implements Serializable {
	private List<Article> TopArticle;
	private List<Article> ArticleList;
	private List<YingtanMainResult.Heads> HeadModule;

	public List<Article> getTopArticle() {
		return TopArticle;
	}

	public void setTopArticle(List<Article> topArticle) {
		this.TopArticle = topArticle;
	}

	public List<Article> getArticleList() {
		return ArticleList;
	}

	public void setArticleList(List<Article> articleList) {
		this.ArticleList = articleList;
	}

	public List<YingtanMainResult.Heads> getHeadModule() {
		return HeadModule;
	}

	public void setHeadModule(List<YingtanMainResult.Heads> headModule) {
		this.HeadModule = headModule;
	}

}
