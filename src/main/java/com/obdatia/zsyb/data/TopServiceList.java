/*
 * Wraps a published list of TopService drafts with its last update time and total count; the
 * XStream alias binds the TSTopServiceDraftPublishList element to this class. TotalCount is a
 * separate field and is not tied to the list's size.
 */
package com.obdatia.zsyb.data;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.List;

@XStreamAlias("TSTopServiceDraftPublishList")
public class TopServiceList {
	private String LastUpdateTime;
	private int TotalCount;
	private List<TopService> ListServiceDraft;

	public String getLastUpdateTime() {
		return LastUpdateTime;
	}

	public void setLastUpdateTime(String lastUpdateTime) {
		LastUpdateTime = lastUpdateTime;
	}

	public int getTotalCount() {
		return TotalCount;
	}

	public void setTotalCount(int totalCount) {
		TotalCount = totalCount;
	}

	public List<TopService> getListServiceDraft() {
		return ListServiceDraft;
	}

	public void setListServiceDraft(List<TopService> listServiceDraft) {
		ListServiceDraft = listServiceDraft;
	}
}
