/*
 * Holds a Code, a Message and a Data with one page of ProductData rows and an AllPage count. Each
 * row is a place with a link, images, a name, an address, a double Distance, int Grade and
 * AvgConsumption, and a string Idx. All nested types are Serializable, so the whole reply survives
 * Java serialization.
 */
package com.obdatia.zsyb.result;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class ProductResult implements Serializable {
	private int Code;
	/**
	 * Null until set, so check it before calling getData().getData().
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
		private List<ProductData> Data;
		private long AllPage;

		public List<ProductData> getData() {
			return Data;
		}

		public void setData(List<ProductData> data) {
			this.Data = data;
		}

		public long getAllPage() {
			return AllPage;
		}

		public void setAllPage(long allPage) {
			this.AllPage = allPage;
		}

		public static class ProductData implements Serializable {
			private String Url;
			private String Image;
			private String Name;
			/**
			 * A double, so a value such as 0.1 is held with binary rounding.
			 */
			private double Distance;
			private String Address;
			private int Grade;
			/**
			 * Grade and AvgConsumption are ints, so they hold whole numbers only and read 0 when
			 * never set.
			 */
			private int AvgConsumption;
			private String ImageIco;
			/**
			 * Idx is a string, so ids compare with equals(), not ==.
			 */
			private String Idx;

			public String getUrl() {
				return Url;
			}

			public void setUrl(String url) {
				this.Url = url;
			}

			public String getImage() {
				return Image;
			}

			public void setImage(String image) {
				this.Image = image;
			}

			public String getName() {
				return Name;
			}

			public void setName(String name) {
				this.Name = name;
			}

			public double getDistance() {
				return Distance;
			}

			public void setDistance(double distance) {
				this.Distance = distance;
			}

			public String getAddress() {
				return Address;
			}

			public void setAddress(String address) {
				this.Address = address;
			}

			public int getGrade() {
				return Grade;
			}

			public void setGrade(int grade) {
				this.Grade = grade;
			}

			public int getAvgConsumption() {
				return AvgConsumption;
			}

			public void setAvgConsumption(int avgConsumption) {
				this.AvgConsumption = avgConsumption;
			}

			public String getImageIco() {
				return ImageIco;
			}

			public void setImageIco(String imageIco) {
				this.ImageIco = imageIco;
			}

			public String getIdx() {
				return Idx;
			}

			public void setIdx(String idx) {
				this.Idx = idx;
			}

		}

	}

}
