/*
 * Stores a code, a message and one page of ListSort entries with a total page count, using plain
 * accessors. Every ListSort value is a String, coordinates included, and nothing here validates or
 * converts any of them.
 */
package com.obdatia.zsyb.result;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class SortResultData implements Serializable {
	private int Code;
	/**
	 * The field and nested type share the name Data; Java picks the type or the field by context.
	 */
	private Data Data;
	private String Message;

	public int getCode() {
		return Code;
	}

	public void setCode(int code) {
		this.Code = code;
	}

	public Data getData() {
		return Data;
	}

	public void setData(Data data) {
		this.Data = data;
	}

	public String getMessage() {
		return Message;
	}

	public void setMessage(String message) {
		this.Message = message;
	}

	public static class Data implements Serializable {
		private List<ListSort> Data;
		/**
		 * AllPage is kept beside the list, so the page total is known without counting; it stays 0
		 * until set.
		 */
		private long AllPage;

		public List<ListSort> getData() {
			return Data;
		}

		public void setData(List<ListSort> data) {
			this.Data = data;
		}

		public long getAllPage() {
			return AllPage;
		}

		public void setAllPage(long allPage) {
			this.AllPage = allPage;
		}

		public static class ListSort implements Serializable {
			private String Image;
			private String Title;
			private String Address;
			private String Phone;
			private String Detail;
			/**
			 * GPS_X and GPS_Y keep the coordinates as the text they were set with. They must be
			 * parsed before any numeric use, and they stay null when unset.
			 */
			private String GPS_X;
			private String GPS_Y;

			public String getImage() {
				return Image;
			}

			public void setImage(String image) {
				this.Image = image;
			}

			public String getTitle() {
				return Title;
			}

			public void setTitle(String title) {
				this.Title = title;
			}

			public String getAddress() {
				return Address;
			}

			public void setAddress(String address) {
				this.Address = address;
			}

			public String getPhone() {
				return Phone;
			}

			public void setPhone(String phone) {
				this.Phone = phone;
			}

			public String getDetail() {
				return Detail;
			}

			public void setDetail(String detail) {
				this.Detail = detail;
			}

			public String getGPS_X() {
				return GPS_X;
			}

			public void setGPS_X(String gPS_X) {
				this.GPS_X = gPS_X;
			}

			public String getGPS_Y() {
				return GPS_Y;
			}

			public void setGPS_Y(String gPS_Y) {
				this.GPS_Y = gPS_Y;
			}

		}

	}

}
