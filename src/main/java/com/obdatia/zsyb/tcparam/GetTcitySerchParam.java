/*
 * Stores a paper index and a page request as three ints. With no defaults set, an unfilled Page or
 * PageSize is 0.
 */
package com.obdatia.zsyb.tcparam;

import java.io.Serializable;
import java.util.List;

/** A request body of the old screens. */
public class GetTcitySerchParam implements Serializable {
	public GetTcitySerchParam() {
	}

	private int NewsPaperCodeIdx;
	private int PageSize;
	private int Page;

	public int getNewsPaperCodeIdx() {
		return NewsPaperCodeIdx;
	}

	public void setNewsPaperCodeIdx(int newsPaperCodeIdx) {
		this.NewsPaperCodeIdx = newsPaperCodeIdx;
	}

	public int getPageSize() {
		return PageSize;
	}

	public void setPageSize(int pageSize) {
		this.PageSize = pageSize;
	}

	public int getPage() {
		return Page;
	}

	public void setPage(int page) {
		this.Page = page;
	}

}
