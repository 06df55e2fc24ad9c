/*
 * Carries an Id, a TypeValue, page settings and a token as one serializable request body; every
 * int reads 0 until set.
 */
package com.obdatia.zsyb.newparam;

import java.io.Serializable;
import java.util.List;

/** A request body of the old screens. */
public class LatestCommentParam implements Serializable {
	public LatestCommentParam() {
	}

	private int Id;
	private int TypeValue;
	/**
	 * Page and PageSize are stored exactly as given; a PageSize of 0 is kept, with no check.
	 */
	private int Page;
	private int PageSize;
	private String Token;

	public int getId() {
		return Id;
	}

	public void setId(int id) {
		this.Id = id;
	}

	public int getTypeValue() {
		return TypeValue;
	}

	public void setTypeValue(int typeValue) {
		this.TypeValue = typeValue;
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
