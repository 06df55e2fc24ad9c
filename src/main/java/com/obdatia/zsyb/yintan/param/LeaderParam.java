/*
 * Carries a page index and a ClassifyId for one request. Both start at 0, so a field left unset
 * goes out as 0, and ClassifyId is a long here.
 */
package com.obdatia.zsyb.yintan.param;

import java.io.Serializable;
import java.util.List;

/** A request body of the old screens. */
public class LeaderParam implements Serializable {
	public LeaderParam() {
	}

	private int PageIndex;
	private long ClassifyId;

	public int getPageIndex() {
		return PageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.PageIndex = pageIndex;
	}

	public long getClassifyId() {
		return ClassifyId;
	}

	public void setClassifyId(long classifyId) {
		this.ClassifyId = classifyId;
	}

}
