/*
 * Carries a group id, page index, page size and a string T as one serializable request body, all
 * filled through setters.
 */
package com.obdatia.zsyb.newparam;

import java.io.Serializable;
import java.util.List;

/** A request body of the old screens. */
public class CityTaskParam implements Serializable {
	public CityTaskParam() {
	}

	private int NewsPaperGroupId;
	/**
	 * PageIndex and PageSize read 0 until set, since int fields default to zero, and no sign or
	 * range is checked.
	 */
	private int PageIndex;
	private int PageSize;
	private String T;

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

	public String getT() {
		return T;
	}

	public void setT(String t) {
		this.T = t;
	}

}
