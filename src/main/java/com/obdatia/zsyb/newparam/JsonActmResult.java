/*
 * Keeps a reply of an int code, a message and a list of Data entries, each describing one activity
 * with type, name, link, id, image and address fields. Data is a Serializable nested class so the
 * list can be serialized with the reply.
 */
package com.obdatia.zsyb.newparam;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class JsonActmResult implements Serializable {
	private int Code;
	/**
	 * The field and the nested class are both named Data; Java keeps type names and field names
	 * apart, so List<Data> in a type position still means the nested class.
	 */
	private List<Data> Data;
	private String Message;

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

	public String getMessage() {
		return Message;
	}

	public void setMessage(String message) {
		this.Message = message;
	}

	public static class Data implements Serializable {
		/**
		 * ActivityType is an int while RegistActivityType below is a String, so the two cannot be
		 * compared without converting one of them.
		 */
		private int ActivityType;
		private String ActivityName;
		private String Url;
		/** An int: the activity pages read it as the "Id" int extra. */
		private int ActivityID;
		private String Image;
		private String RegistActivityType;
		private String ActivityAddress;

		public int getActivityType() {
			return ActivityType;
		}

		public void setActivityType(int v) {
			this.ActivityType = v;
		}

		public String getActivityName() {
			return ActivityName;
		}

		public void setActivityName(String v) {
			this.ActivityName = v;
		}

		public String getUrl() {
			return Url;
		}

		public void setUrl(String v) {
			this.Url = v;
		}

		public int getActivityID() {
			return ActivityID;
		}

		public void setActivityID(int v) {
			this.ActivityID = v;
		}

		public String getImage() {
			return Image;
		}

		public void setImage(String v) {
			this.Image = v;
		}

		public String getRegistActivityType() {
			return RegistActivityType;
		}

		public void setRegistActivityType(String v) {
			this.RegistActivityType = v;
		}

		public String getActivityAddress() {
			return ActivityAddress;
		}

		public void setActivityAddress(String v) {
			this.ActivityAddress = v;
		}

	}
}
