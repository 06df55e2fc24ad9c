/*
 * A serializable bean carrying a newspaper code index, a page number, a page size and a sub id for
 * a request body. Each private field has a plain getter and setter, and the empty constructor lets
 * a caller or serializer create it and then fill it in.
 */
package com.obdatia.zsyb.tcparam;

import java.io.Serializable;
import java.util.List;

/** A request body of the old screens. */
public class TeSmailparam implements Serializable {
	public TeSmailparam() {
	}

	private long NewsPaperCodeIdx;
	private int Page;
	private int PageSize;
	private int SubId;

	public long getNewsPaperCodeIdx() {
		return NewsPaperCodeIdx;
	}

	public void setNewsPaperCodeIdx(long newsPaperCodeIdx) {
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

	public int getSubId() {
		return SubId;
	}

	public void setSubId(int subId) {
		this.SubId = subId;
	}

}
