/*
 * Carries Page, PageSize, Token, TopClassifyIds and T for one request. TopClassifyIds is a single
 * String, not a list, so the caller builds its text. The ints default to 0 and the strings to
 * null.
 */
package com.obdatia.zsyb.yintan.param;

import java.io.Serializable;
import java.util.List;

/** A request body of the old screens. */
public class YingtanMainParam implements Serializable {
	public YingtanMainParam() {
	}

	private int Page;
	private String Token;
	private String TopClassifyIds;
	private int PageSize;
	private String T;

	public int getPage() {
		return Page;
	}

	public void setPage(int page) {
		this.Page = page;
	}

	public String getToken() {
		return Token;
	}

	public void setToken(String token) {
		this.Token = token;
	}

	public String getTopClassifyIds() {
		return TopClassifyIds;
	}

	public void setTopClassifyIds(String topClassifyIds) {
		this.TopClassifyIds = topClassifyIds;
	}

	public int getPageSize() {
		return PageSize;
	}

	public void setPageSize(int pageSize) {
		this.PageSize = pageSize;
	}

	public String getT() {
		return T;
	}

	public void setT(String t) {
		this.T = t;
	}

}
