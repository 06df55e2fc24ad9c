/*
 * Bundles classify, paper and found values with paging values, all mutable ints without
 * validation.
 */
package com.obdatia.zsyb.newparam;

public class TuiJianParam {

	private int ClassifyIdx;

	private int ClassifyType;

	private int NewspaperIdx; // 报纸idx

	/**
	 * IsFound is an int rather than a boolean, so any value, such as 2 or -1, is stored as given.
	 */
	private int IsFound;

	/**
	 * PageIndex and PageSize stay 0 until set; nothing here checks that PageSize is positive.
	 */
	private int PageIndex;

	private int PageSize;

	public int getClassifyIdx() {
		return ClassifyIdx;
	}

	public void setClassifyIdx(int classifyIdx) {
		ClassifyIdx = classifyIdx;
	}

	public int getNewspaperIdx() {
		return NewspaperIdx;
	}

	public void setNewspaperIdx(int newspaperIdx) {
		NewspaperIdx = newspaperIdx;
	}

	public int getIsFound() {
		return IsFound;
	}

	public void setIsFound(int isFound) {
		IsFound = isFound;
	}

	public int getPageIndex() {
		return PageIndex;
	}

	public void setPageIndex(int pageIndex) {
		PageIndex = pageIndex;
	}

	public int getPageSize() {
		return PageSize;
	}

	public void setPageSize(int pageSize) {
		PageSize = pageSize;
	}

	public int getClassifyType() {
		return ClassifyType;
	}

	public void setClassifyType(int classifyType) {
		ClassifyType = classifyType;
	}
}
