/*
 * Maps a TSTopNewsDraftPublishList XML element onto a last update time, a total count and a list
 * of TSTopNewsDraftPublish items. Each item is a news entry with title, order number, image and
 * HTML content URLs, abstract, ID and show type.
 */
package com.obdatia.zsyb.net.data;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.List;

@XStreamAlias("TSTopNewsDraftPublishList")
public class LoadingNewsResult {
	private String LastUpdateTime;
	/**
	 * Set independently of ListNewsDraft, so TotalCount need not equal the list's size.
	 */
	private int TotalCount;
	/**
	 * Null until set; with no implicit-collection annotation, XStream expects the items wrapped in
	 * a ListNewsDraft element, each item element named by the TSTopNewsDraftPublish alias.
	 */
	private List<TSTopNewsDraftPublish> ListNewsDraft;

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

	public List<TSTopNewsDraftPublish> getListNewsDraft() {
		return ListNewsDraft;
	}

	public void setListNewsDraft(List<TSTopNewsDraftPublish> listNewsDraft) {
		ListNewsDraft = listNewsDraft;
	}

	/**
	 * Static, so XStream or any caller can build entries without an enclosing list object.
	 */
	@XStreamAlias("TSTopNewsDraftPublish")
	public static class TSTopNewsDraftPublish {
		private String Title;
		/**
		 * Stored as received; nothing here sorts the list by OrderNo.
		 */
		private int OrderNo;
		private String ImageUrl;
		private String HtmlContentUrl;
		private String Abstract;
		private int Id;
		private int NewsShowType;

		public int getNewsShowType() {
			return NewsShowType;
		}

		public void setNewsShowType(int newsShowType) {
			NewsShowType = newsShowType;
		}

		public String getAbstract() {
			return Abstract;
		}

		/**
		 * The parameter is named abstractText because abstract is a Java keyword, and
		 * this.Abstract makes the target field explicit.
		 */
		public void setAbstract(String abstractText) {
			this.Abstract = abstractText;
		}

		public String getHtmlContentUrl() {
			return HtmlContentUrl;
		}

		public void setHtmlContentUrl(String htmlContentUrl) {
			HtmlContentUrl = htmlContentUrl;
		}

		public int getId() {
			return Id;
		}

		public void setId(int id) {
			Id = id;
		}

		public String getImageUrl() {
			return ImageUrl;
		}

		public void setImageUrl(String imageUrl) {
			ImageUrl = imageUrl;
		}

		public int getOrderNo() {
			return OrderNo;
		}

		public void setOrderNo(int orderNo) {
			OrderNo = orderNo;
		}

		public String getTitle() {
			return Title;
		}

		public void setTitle(String title) {
			Title = title;
		}

	}

}
