/*
 * Holds the paging and filter values for a help list request, with only getters and setters.
 */
package com.obdatia.zsyb.yanbian;

public class NeedHelpParam {
	
	private int PageIndex;
	private int PageSize;
	private String Nid;
	/**
	 * Status starts at -1 and ClassifyId at 0 unless set; PageIndex and PageSize start at 0.
	 */
	private int Status=-1;
	private int ClassifyId=0;
	
	public NeedHelpParam() {
		super();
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

	public String getNid() {
		return Nid;
	}

	public void setNid(String nid) {
		Nid = nid;
	}

	public int getStatus() {
		return Status;
	}

	public void setStatus(int status) {
		Status = status;
	}

	public int getClassifyId() {
		return ClassifyId;
	}

	public void setClassifyId(int classifyId) {
		ClassifyId = classifyId;
	}

}
