/*
 * Holds a Code, a Message and a Data with the new order's id, name and price. Every getter returns
 * the field as it stands, so parts that were never set read as 0 or null.
 */
package com.obdatia.zsyb.result;

import java.io.Serializable;

/** The server's reply to placing an order: the new order's id. */
public class CreateOrderResult implements Serializable {
	private int Code;
	private String Message;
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
		private String Name;
		/**
		 * A double, so a decimal amount such as 0.1 is held with binary rounding.
		 */
		private double Price;

		public String getOrderID() {
			return OrderID;
		}

		public void setOrderID(String orderID)  {
			this.OrderID = orderID;
		}

		public String getName() {
			return Name;
		}

		public void setName(String name)  {
			this.Name = name;
		}

		public double getPrice() {
			return Price;
		}

		public void setPrice(double price)  {
			this.Price = price;
		}

	}

}
