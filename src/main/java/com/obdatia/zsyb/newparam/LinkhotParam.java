/*
 * Carries a code index, page settings and a string T as one serializable request body.
 */
package com.obdatia.zsyb.newparam;

import java.io.Serializable;
import java.util.List;

/** A request body of the old screens. */
public class LinkhotParam implements Serializable {
	public LinkhotParam() {
	}

	/**
	 * All three ints read 0 until set, and T stays null; nothing checks any of them.
	 */
	private int NewsPaperCodeIdx;
	private int Page;
	private int PageSize;
	private String T;

	public int getNewsPaperCodeIdx() {
		return NewsPaperCodeIdx;
	}

	public void setNewsPaperCodeIdx(int newsPaperCodeIdx) {
		this.NewsPaperCodeIdx = newsPaperCodeIdx;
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

	public String getT() {
		return T;
	}

	public void setT(String t) {
		this.T = t;
	}

}
