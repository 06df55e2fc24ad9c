/*
 * Keeps a reply with a code, a message and a nested Data object listing pay ways, an order index
 * string and a price.
 */
package com.obdatia.zsyb.net.data;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class SignUpIdResult implements Serializable {
	private Data Data;
	private int Code;
	private String Message;

	public Data getData() {
		return Data;
	}

	public void setData(Data data) {
		this.Data = data;
	}

	public int getCode() {
		return Code;
	}

	public void setCode(int code) {
		this.Code = code;
	}

	public String getMessage() {
		return Message;
	}

	public void setMessage(String message) {
		this.Message = message;
	}

	public static class Data implements Serializable {
		private List<String> PayWays;
		private String Order_Idx;
		/**
		 * A double, so decimal prices are approximate: 0.1 + 0.2 yields 0.30000000000000004, and
		 * totals need rounding before display or comparison.
		 */
		private double Price;

		public List<String> getPayWays() {
			return PayWays;
		}

		/**
		 * The list is stored by reference, so later changes to the caller's list show up here too.
		 */
		public void setPayWays(List<String> payWays) {
			this.PayWays = payWays;
		}

		public String getOrder_Idx() {
			return Order_Idx;
		}

		public void setOrder_Idx(String order_Idx) {
			this.Order_Idx = order_Idx;
		}

		public double getPrice() {
			return Price;
		}

		public void setPrice(double price) {
			this.Price = price;
		}

	}

}
