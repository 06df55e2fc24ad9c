/*
 * Carries the TopArticle and ArticleList lists of Article objects through plain accessors; each
 * list stays null until set, and serializing this object needs Article to be Serializable as well.
 */
package com.obdatia.zsyb.result;

import com.obdatia.zsyb.data.Article;
import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class ReArticleList implements Serializable {
	private List<Article> TopArticle;
	private List<Article> ArticleList;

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

}
