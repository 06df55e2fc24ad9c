/*
 * Carries a group index, page settings and a token as one serializable request body; the ints read
 * 0 and the token null until set.
 */
package com.obdatia.zsyb.newparam;

import java.io.Serializable;
import java.util.List;

/** A request body of the old screens. */
public class HistoryRequestParam implements Serializable {
	public HistoryRequestParam() {
	}

	private int NewspaperGroupIdx;
	/**
	 * Setters store Page and PageSize as given, with no bounds check; a PageSize of 0 is kept.
	 */
	private int Page;
	private int PageSize;
	private String Token;

	public int getNewspaperGroupIdx() {
		return NewspaperGroupIdx;
	}

	public void setNewspaperGroupIdx(int newspaperGroupIdx) {
		this.NewspaperGroupIdx = newspaperGroupIdx;
	}

	public int getPage() {
		return Page;
	}

	public void setPage(int page) {
		this.Page = page;
	}

	public int getPageSize() {
		return PageSize;
	}

	public void setPageSize(int pageSize) {
		this.PageSize = pageSize;
	}

	public String getToken() {
		return Token;
	}

	public void setToken(String token) {
		this.Token = token;
	}

}
