/*
 * Carries a token, an int TypeValue and page settings as one serializable request body, each set
 * through its own setter.
 */
package com.obdatia.zsyb.newparam;

import java.io.Serializable;
import java.util.List;

/** A request body of the old screens. */
public class CollectNewParam implements Serializable {
	public CollectNewParam() {
	}

	private String Token;
	private int TypeValue;
	/**
	 * Page and PageSize read 0 when unset; nothing here rejects zero or negative values.
	 */
	private int Page;
	private int PageSize;

	public String getToken() {
		return Token;
	}

	public void setToken(String token) {
		this.Token = token;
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

}
