/*
 * Carries a newspaper index, a subject id and paging values for one request of the old screens.
 * All four are ints with no range check and read 0 until set.
 */
package com.obdatia.zsyb.newparam;

import java.io.Serializable;
import java.util.List;

/** A request body of the old screens. */
public class ZhuangTiParam implements Serializable {
	public ZhuangTiParam() {
	}

	private int NewspaperIdx;
	private int SubjectId;
	private int PageIndex;
	private int PageSize;

	public int getNewspaperIdx() {
		return NewspaperIdx;
	}

	public void setNewspaperIdx(int newspaperIdx) {
		this.NewspaperIdx = newspaperIdx;
	}

	public int getSubjectId() {
		return SubjectId;
	}

	public void setSubjectId(int subjectId) {
		this.SubjectId = subjectId;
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

}
