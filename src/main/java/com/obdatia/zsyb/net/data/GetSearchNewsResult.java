/*
 * Wraps a single list of Article objects behind a getter and setter; both hand over the same list
 * reference, so the bean makes no copy.
 */
package com.obdatia.zsyb.net.data;

import com.obdatia.zsyb.data.Article;
import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class GetSearchNewsResult implements Serializable {
	private List<Article> ArticleList;

	public List<Article> getArticleList() {
		return ArticleList;
	}

	public void setArticleList(List<Article> articleList) {
		this.ArticleList = articleList;
	}

}
