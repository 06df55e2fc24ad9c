/*
 * Holds the paging and filter values of one request of the old screens, set through setters before
 * it is sent. The fields carry no checks: PageIndex, PageSize, NewspaperIdx and IsFound stay 0 and
 * ClassifyType stays 0L unless a setter runs.
 */
package com.obdatia.zsyb.newparam;

import java.io.Serializable;
import java.util.List;

/** A request body of the old screens. */
public class RecommendParam implements Serializable {
	public RecommendParam() {
	}

	private int NewspaperIdx;
	private int IsFound;
	private int PageIndex;
	private int PageSize;
	/**
	 * ClassifyType is the only long field, so a caller must pass a long value here.
	 */
	private long ClassifyType;

	public int getNewspaperIdx() {
		return NewspaperIdx;
	}

	public void setNewspaperIdx(int newspaperIdx) {
		this.NewspaperIdx = newspaperIdx;
	}

	public int getIsFound() {
		return IsFound;
	}

	public void setIsFound(int isFound) {
		this.IsFound = isFound;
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

	public long getClassifyType() {
		return ClassifyType;
	}

	public void setClassifyType(long classifyType) {
		this.ClassifyType = classifyType;
	}

}
