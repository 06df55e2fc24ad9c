/*
 * Holds a Code and a list of activities, each with its type, link, id, name, image, address and
 * cost as plain get/set fields. The list's element class is Serializable, so the reply can go
 * through Java serialization as a whole.
 */
package com.obdatia.zsyb.result;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class CityResult implements Serializable {
	private int Code;
	/**
	 * Null until set; the nested class of the same name is the element type, and Java tells it
	 * apart from this field by context.
	 */
	private List<Data> Data;

	public int getCode() {
		return Code;
	}

	public void setCode(int code) {
		this.Code = code;
	}

	public List<Data> getData() {
		return Data;
	}

	public void setData(List<Data> data) {
		this.Data = data;
	}

	public static class Data implements Serializable {
		private int ActivityType;
		private String Url;
		/** An int: the vote and activity pages read it as the "Id" int extra. */
		private int ActivityID;
		private String ActivityName;
		private String Image;
		private String ActivityAddress;
		/**
		 * Cost is text, not a number, so any arithmetic on it needs parsing first.
		 */
		private String Cost;

		public int getActivityType() {
			return ActivityType;
		}

		public void setActivityType(int activityType) {
			this.ActivityType = activityType;
		}

		public String getUrl() {
			return Url;
		}

		public void setUrl(String url) {
			this.Url = url;
		}

		public int getActivityID() {
			return ActivityID;
		}

		public void setActivityID(int activityID) {
			this.ActivityID = activityID;
		}

		public String getActivityName() {
			return ActivityName;
		}

		public void setActivityName(String activityName) {
			this.ActivityName = activityName;
		}

		public String getImage() {
			return Image;
		}

		public void setImage(String image) {
			this.Image = image;
		}

		public String getActivityAddress() {
			return ActivityAddress;
		}

		public void setActivityAddress(String activityAddress) {
			this.ActivityAddress = activityAddress;
		}

		public String getCost() {
			return Cost;
		}

		public void setCost(String cost) {
			this.Cost = cost;
		}

	}
}
