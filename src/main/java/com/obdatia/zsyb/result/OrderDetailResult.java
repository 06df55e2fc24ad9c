/*
 * Holds a Code, a Message and a Data for one order: id, name, OrderStatus, Price, Count, image,
 * extraction code, creation date and a comment. All are plain get/set fields, so parts that were
 * never set leave numbers at 0 and the rest null.
 */
package com.obdatia.zsyb.result;

import java.io.Serializable;

/** The server's reply with one order of the shop. */
public class OrderDetailResult implements Serializable {
	private int Code;
	private String Message;
	/**
	 * Null until set, so check it before reading the order's fields.
	 */
	private Data Data;

	public int getCode() {
		return Code;
	}

	public void setCode(int code)  {
		this.Code = code;
	}

	public String getMessage() {
		return Message;
	}

	public void setMessage(String message)  {
		this.Message = message;
	}

	public Data getData() {
		return Data;
	}

	public void setData(Data data)  {
		this.Data = data;
	}

	public static class Data implements Serializable {
		private String OrderID;
		private String OrderName;
		/**
		 * An int code; AllOrderJson.SecondData keeps OrderStatus under the same name and type.
		 */
		private int OrderStatus;
		/**
		 * Price is a double and Count an int here, while AllOrderJson.SecondData keeps both as
		 * strings, so values moved between the two need converting.
		 */
		private double Price;
		private int Count;
		private String Image;
		private String ExtractionCode;
		/**
		 * CreateDate is text, so date work needs parsing first.
		 */
		private String CreateDate;
		private String Comment;

		public String getOrderID() {
			return OrderID;
		}

		public void setOrderID(String orderID)  {
			this.OrderID = orderID;
		}

		public String getOrderName() {
			return OrderName;
		}

		public void setOrderName(String orderName)  {
			this.OrderName = orderName;
		}

		public int getOrderStatus() {
			return OrderStatus;
		}

		public void setOrderStatus(int orderStatus)  {
			this.OrderStatus = orderStatus;
		}

		public double getPrice() {
			return Price;
		}

		public void setPrice(double price)  {
			this.Price = price;
		}

		public int getCount() {
			return Count;
		}

		public void setCount(int count)  {
			this.Count = count;
		}

		public String getImage() {
			return Image;
		}

		public void setImage(String image)  {
			this.Image = image;
		}

		public String getExtractionCode() {
			return ExtractionCode;
		}

		public void setExtractionCode(String extractionCode)  {
			this.ExtractionCode = extractionCode;
		}

		public String getCreateDate() {
			return CreateDate;
		}

		public void setCreateDate(String createDate)  {
			this.CreateDate = createDate;
		}

		public String getComment() {
			return Comment;
		}

		public void setComment(String comment)  {
			this.Comment = comment;
		}

	}

}
