/*
 * Carries a token, an IsOnlyDefault flag and page settings as one serializable request body.
 */
package com.obdatia.zsyb.newparam;

import java.io.Serializable;
import java.util.List;

/** A request body of the old screens. */
public class QueryAddressParam implements Serializable {
	public QueryAddressParam() {
	}

	private String Token;
	private boolean IsOnlyDefault;
	private int Page;
	private int PageSize;

	public String getToken() {
		return Token;
	}

	public void setToken(String token) {
		this.Token = token;
	}

	/**
	 * The doubled prefix comes from the field name plus the JavaBeans is prefix; together with
	 * setIsOnlyDefault it forms one property, and the flag reads false until set.
	 */
	public boolean isIsOnlyDefault() {
		return IsOnlyDefault;
	}

	public void setIsOnlyDefault(boolean isOnlyDefault) {
		this.IsOnlyDefault = isOnlyDefault;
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
