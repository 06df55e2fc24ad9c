/*
 * Stores a code, a message and one page of order records with a total page count, through plain
 * accessors that do no checking. Every value in RecordData, TotalFee included, is kept as a
 * String, so callers must parse it before doing any arithmetic.
 */
package com.obdatia.zsyb.result;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class RecordJsonResult implements Serializable {
	private int Code;
	/**
	 * Field and nested type are both called Data; Java resolves the name by context, so Data Data
	 * is a field of type Data.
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
		private List<RecordData> Data;
		/**
		 * AllPage is kept beside the list, so the page total can be read without counting entries;
		 * it stays 0 until set.
		 */
		private long AllPage;

		public List<RecordData> getData() {
			return Data;
		}

		public void setData(List<RecordData> data) {
			this.Data = data;
		}

		public long getAllPage() {
			return AllPage;
		}

		public void setAllPage(long allPage) {
			this.AllPage = allPage;
		}

		public static class RecordData implements Serializable {
			private String OrderId;
			private String CommodityName;
			private String TotalFee;
			private String OrdersState;
			private String CommodityImage;

			public String getOrderId() {
				return OrderId;
			}

			public void setOrderId(String orderId) {
				this.OrderId = orderId;
			}

			public String getCommodityName() {
				return CommodityName;
			}

			public void setCommodityName(String commodityName) {
				this.CommodityName = commodityName;
			}

			public String getTotalFee() {
				return TotalFee;
			}

			public void setTotalFee(String totalFee) {
				this.TotalFee = totalFee;
			}

			public String getOrdersState() {
				return OrdersState;
			}

			public void setOrdersState(String ordersState) {
				this.OrdersState = ordersState;
			}

			public String getCommodityImage() {
				return CommodityImage;
			}

			public void setCommodityImage(String commodityImage) {
				this.CommodityImage = commodityImage;
			}

		}

	}

}
