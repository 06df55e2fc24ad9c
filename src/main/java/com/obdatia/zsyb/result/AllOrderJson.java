/*
 * Holds one page of orders as plain fields with getters and setters: Code and Message on the
 * outside, then Data with the page's rows, AllPage and the PayWays strings. Every nested type is
 * Serializable as well, which Java serialization needs. Writing the outer object writes each
 * field, and a field whose class is not Serializable throws NotSerializableException.
 */
package com.obdatia.zsyb.result;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class AllOrderJson implements Serializable {
	/**
	 * A primitive, so it reads 0 when the data never set it.
	 */
	private int Code;
	/**
	 * The field and the nested class share the name Data; Java keeps type names and variable names
	 * apart, so both compile. It is null until set, so check it before reading the rows.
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
		private List<SecondData> Data;
		private long AllPage;
		private List<String> PayWays;

		public List<SecondData> getData() {
			return Data;
		}

		public void setData(List<SecondData> data) {
			this.Data = data;
		}

		public long getAllPage() {
			return AllPage;
		}

		public void setAllPage(long allPage) {
			this.AllPage = allPage;
		}

		public List<String> getPayWays() {
			return PayWays;
		}

		public void setPayWays(List<String> payWays) {
			this.PayWays = payWays;
		}

		public static class SecondData implements Serializable {
			private String OrderID;
			private int OrderStatus;
			private int SalesIdx;
			private String OrderName;
			private String Image;
			/**
			 * Price and Count are strings here, unlike the double and int of
			 * OrderDetailResult.Data, so moving values between the two needs parsing.
			 */
			private String Price;
			private String Count;
			private String ExtractionCode;

			public String getOrderID() {
				return OrderID;
			}

			public void setOrderID(String orderID) {
				this.OrderID = orderID;
			}

			public int getOrderStatus() {
				return OrderStatus;
			}

			public void setOrderStatus(int orderStatus) {
				this.OrderStatus = orderStatus;
			}

			public int getSalesIdx() {
				return SalesIdx;
			}

			public void setSalesIdx(int salesIdx) {
				this.SalesIdx = salesIdx;
			}

			public String getOrderName() {
				return OrderName;
			}

			public void setOrderName(String orderName) {
				this.OrderName = orderName;
			}

			public String getImage() {
				return Image;
			}

			public void setImage(String image) {
				this.Image = image;
			}

			public String getPrice() {
				return Price;
			}

			public void setPrice(String price) {
				this.Price = price;
			}

			public String getCount() {
				return Count;
			}

			public void setCount(String count) {
				this.Count = count;
			}

			public String getExtractionCode() {
				return ExtractionCode;
			}

			public void setExtractionCode(String extractionCode) {
				this.ExtractionCode = extractionCode;
			}

		}

	}

}
