/*
 * Carries a Type, an Id and page settings, all ints, as one serializable request body with no
 * token field.
 */
package com.obdatia.zsyb.newparam;

import java.io.Serializable;
import java.util.List;

/** A request body of the old screens. */
public class MoreWebParam implements Serializable {
	public MoreWebParam() {
	}

	private int Type;
	private int Id;
	/**
	 * Unset fields stay 0, since int fields default to zero, and setters store any value
	 * unchanged.
	 */
	private int Page;
	private int PageSize;

	public int getType() {
		return Type;
	}

	public void setType(int type) {
		this.Type = type;
	}

	public int getId() {
		return Id;
	}

	public void setId(int id) {
		this.Id = id;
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

}
