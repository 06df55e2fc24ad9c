/*
 * Holds one paged request for a group. The group index, page number, page size and GrapType are
 * all ints that stay 0 when unset.
 */
package com.obdatia.zsyb.tcparam;

import java.io.Serializable;
import java.util.List;

/** A request body of the old screens. */
public class QiangCityParam implements Serializable {
	public QiangCityParam() {
	}

	private int NewspaperGroupIdx;
	private int Page;
	private int PageSize;
	private int GrapType;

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

	public int getGrapType() {
		return GrapType;
	}

	public void setGrapType(int grapType) {
		this.GrapType = grapType;
	}

}
