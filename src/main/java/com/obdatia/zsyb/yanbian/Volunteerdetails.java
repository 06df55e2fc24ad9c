/*
 * Holds the detail of one entry under getData(): its Idx, its title, detail text and top picture
 * source, the Collect, Apply and ApplyPerson flags, and three int status values. Idx is a String
 * here, unlike the int Idx of NeedHelp entries. Unset booleans read false and unset ints read 0,
 * so a reply that leaves a field out looks the same as one that sends false or 0. Every field has
 * a setter, so a screen can change its held copy, for example flip Collect, without a new reply.
 */
package com.obdatia.zsyb.yanbian;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class Volunteerdetails implements Serializable {
	public Volunteerdetails() {
	}

	/**
	 * Null until set, so callers must check getData() before reading the flags.
	 */
	private Data Data;

	public Data getData() {
		return Data;
	}

	public void setData(Data data) {
		this.Data = data;
	}

	public static class Data implements Serializable {
		private boolean Collect;
		private String Idx;
		private String Title;
		private int Status;
		private boolean Apply;
		private int ActivityAndApplyPersonStatus;
		private boolean ApplyPerson;
		private int RequestEndStatus;
		private String Detail;
		private String TopImageSrc;

		public boolean isCollect() {
			return Collect;
		}

		public void setCollect(boolean collect) {
			this.Collect = collect;
		}

		public String getIdx() {
			return Idx;
		}

		public void setIdx(String idx) {
			this.Idx = idx;
		}

		public String getTitle() {
			return Title;
		}

		public void setTitle(String title) {
			this.Title = title;
		}

		public int getStatus() {
			return Status;
		}

		public void setStatus(int status) {
			this.Status = status;
		}

		public boolean isApply() {
			return Apply;
		}

		public void setApply(boolean apply) {
			this.Apply = apply;
		}

		public int getActivityAndApplyPersonStatus() {
			return ActivityAndApplyPersonStatus;
		}

		public void setActivityAndApplyPersonStatus(int activityAndApplyPersonStatus) {
			this.ActivityAndApplyPersonStatus = activityAndApplyPersonStatus;
		}

		public boolean isApplyPerson() {
			return ApplyPerson;
		}

		public void setApplyPerson(boolean applyPerson) {
			this.ApplyPerson = applyPerson;
		}

		public int getRequestEndStatus() {
			return RequestEndStatus;
		}

		public void setRequestEndStatus(int requestEndStatus) {
			this.RequestEndStatus = requestEndStatus;
		}

		public String getDetail() {
			return Detail;
		}

		public void setDetail(String detail) {
			this.Detail = detail;
		}

		public String getTopImageSrc() {
			return TopImageSrc;
		}

		public void setTopImageSrc(String topImageSrc) {
			this.TopImageSrc = topImageSrc;
		}

	}

}
