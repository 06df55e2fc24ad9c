/*
 * Carries a group id, token and article id as one serializable request body, filled by setters or
 * by the three-argument constructor.
 */
package com.obdatia.zsyb.newparam;

import java.io.Serializable;
import java.util.List;

/** A request body of the old screens. */
public class ArticleDetailParam implements Serializable {
	public ArticleDetailParam() {
	}
	public ArticleDetailParam(long newspaperGroupId, String token, int articleId) {
		this.NewspaperGroupId = newspaperGroupId;
		this.Token = token;
		this.ArticleId = articleId;
	}

	/**
	 * A long here, while CityTaskParam and CommodityParam keep their group ids as int, so passing
	 * this value there needs a narrowing cast: (int) 4294967297L gives 1.
	 */
	private long NewspaperGroupId;
	private String Token;
	private int ArticleId;

	public long getNewspaperGroupId() {
		return NewspaperGroupId;
	}

	public void setNewspaperGroupId(long newspaperGroupId) {
		this.NewspaperGroupId = newspaperGroupId;
	}

	public String getToken() {
		return Token;
	}

	public void setToken(String token) {
		this.Token = token;
	}

	public int getArticleId() {
		return ArticleId;
	}

	public void setArticleId(int articleId) {
		this.ArticleId = articleId;
	}

}
