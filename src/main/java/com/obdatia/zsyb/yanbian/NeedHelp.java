/*
 * Carries a list of entries under two levels that are both named Data. getData() on the reply
 * gives the Data holder and getData() on that gives the list, so a caller writes
 * getData().getData(). Each entry holds a title, a time text, a picture source, a status text, an
 * Idx number and a Url. VCollectionBean reuses the entry class.
 */
package com.obdatia.zsyb.yanbian;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class NeedHelp implements Serializable {
	private Data Data;

	public Data getData() {
		return Data;
	}

	public void setData(Data data) {
		this.Data = data;
	}

	public static class Data implements Serializable {
		private List<Needhelpbean> Data;

		public List<Needhelpbean> getData() {
			return Data;
		}

		public void setData(List<Needhelpbean> data) {
			this.Data = data;
		}
	}

	public static class Needhelpbean implements Serializable {
		private String Title;
		private String ActivityTime;
		private String ImageSrc;
		private String Status;
		/**
		 * An int, so it is 0 when the reply leaves it out.
		 */
		private int Idx;
		private String Url;

		public String getTitle() {
			return Title;
		}

		public void setTitle(String title) {
			this.Title = title;
		}

		public String getActivityTime() {
			return ActivityTime;
		}

		public void setActivityTime(String activityTime) {
			this.ActivityTime = activityTime;
		}

		public String getImageSrc() {
			return ImageSrc;
		}

		public void setImageSrc(String imageSrc) {
			this.ImageSrc = imageSrc;
		}

		public String getStatus() {
			return Status;
		}

		public void setStatus(String status) {
			this.Status = status;
		}

		public int getIdx() {
			return Idx;
		}

		public void setIdx(int idx) {
			this.Idx = idx;
		}

		public String getUrl() {
			return Url;
		}

		public void setUrl(String url) {
			this.Url = url;
		}

	}

}
