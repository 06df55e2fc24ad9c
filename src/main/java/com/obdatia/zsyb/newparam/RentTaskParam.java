/*
 * Carries a group id, paging values and a session token for one request of the old screens.
 * Nothing checks the page values, and an unset Token is null.
 */
package com.obdatia.zsyb.newparam;

import java.io.Serializable;
import java.util.List;

/** A request body of the old screens. */
public class RentTaskParam implements Serializable {
	public RentTaskParam() {
	}

	private int NewsPaperGroupId;
	private int PageIndex;
	private int PageSize;
	/**
	 * Token is taken as given; this class never reads a session itself.
	 */
	private String Token;

	public int getNewsPaperGroupId() {
		return NewsPaperGroupId;
	}

	public void setNewsPaperGroupId(int newsPaperGroupId) {
		this.NewsPaperGroupId = newsPaperGroupId;
	}

	public int getPageIndex() {
		return PageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.PageIndex = pageIndex;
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
