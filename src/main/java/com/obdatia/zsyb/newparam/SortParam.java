/*
 * Holds a paper index, city and classify id together with paging values, all ints defaulting to
 * zero.
 */
package com.obdatia.zsyb.newparam;

public class SortParam {

	private int NewspaperCodeIdx; // 报纸idx
	private int CityID; // idx
	private int ClassifyId; // idx

	/**
	 * Page and PageSize are stored without bounds checks, so zero or negative values pass through;
	 * which page number comes first is not set here.
	 */
	private int Page;
	private int PageSize;

	public int getNewspaperCodeIdx() {
		return NewspaperCodeIdx;
	}

	public void setNewspaperCodeIdx(int newspaperCodeIdx) {
		NewspaperCodeIdx = newspaperCodeIdx;
	}

	public int getCityID() {
		return CityID;
	}

	public void setCityID(int cityID) {
		CityID = cityID;
	}

	public int getClassifyId() {
		return ClassifyId;
	}

	public void setClassifyId(int classifyId) {
		ClassifyId = classifyId;
	}

	public int getPage() {
		return Page;
	}

	public void setPage(int page) {
		Page = page;
	}

	public int getPageSize() {
		return PageSize;
	}

	public void setPageSize(int pageSize) {
		PageSize = pageSize;
	}

}
