/*
 * Carries a page index and size, a Type, a Token and a Nid for one request. Every int starts at 0
 * and Token starts at null, so a field the caller does not set goes out as that default.
 */
package com.obdatia.zsyb.yanbian;

import java.io.Serializable;
import java.util.List;

/** A request body of the old screens. */
public class VCollectionParam implements Serializable {
	public VCollectionParam() {
	}

	private int PageIndex;
	private int PageSize;
	private int Type;
	private String Token;
	private int Nid;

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

	public int getType() {
		return Type;
	}

	public void setType(int type) {
		this.Type = type;
	}

	public String getToken() {
		return Token;
	}

	public void setToken(String token) {
		this.Token = token;
	}

	public int getNid() {
		return Nid;
	}

	public void setNid(int nid) {
		this.Nid = nid;
	}

}
