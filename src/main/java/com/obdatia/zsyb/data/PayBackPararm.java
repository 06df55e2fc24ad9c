/*
 * Gathers the fields of one request: a session token, a newspaper group index kept as text, and
 * the page, page size and type numbers.
 */
package com.obdatia.zsyb.data;

import java.io.Serializable;
import java.util.List;

/** A request body of the old screens. */
public class PayBackPararm implements Serializable {
	public PayBackPararm() {
	}

	private String Token;
	private String NewspaperGroupIdx;
	/**
	 * The ints default to 0 and are not checked here, so an unset page or page size goes out as 0.
	 */
	private int Page;
	private int PageSize;
	private int Type;

	public String getToken() {
		return Token;
	}

	public void setToken(String token) {
		this.Token = token;
	}

	public String getNewspaperGroupIdx() {
		return NewspaperGroupIdx;
	}

	public void setNewspaperGroupIdx(String newspaperGroupIdx) {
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

	public int getType() {
		return Type;
	}

	public void setType(int type) {
		this.Type = type;
	}

}
