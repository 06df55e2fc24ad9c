/*
 * Holds a SubjectArticle, with a big image and a description, and a list of Article entries;
 * unlike most replies here it has no Code or Message. SubjectArticle is Serializable, but whether
 * the list survives Java serialization depends on Article, which this class does not govern.
 */
package com.obdatia.zsyb.result;

import com.obdatia.zsyb.data.Article;
import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class GetZhuangTiResult implements Serializable {
	private SubjectArticle SubjectArticle;
	private List<Article> ArticleList;

	public SubjectArticle getSubjectArticle() {
		return SubjectArticle;
	}

	public void setSubjectArticle(SubjectArticle subjectArticle) {
		this.SubjectArticle = subjectArticle;
	}

	public List<Article> getArticleList() {
		return ArticleList;
	}

	public void setArticleList(List<Article> articleList) {
		this.ArticleList = articleList;
	}

	public static class SubjectArticle implements Serializable {
		private String BigImg;
		private String Description;

		public String getBigImg() {
			return BigImg;
		}

		public void setBigImg(String bigImg) {
			this.BigImg = bigImg;
		}

		public String getDescription() {
			return Description;
		}

		public void setDescription(String description) {
			this.Description = description;
		}

	}

}
