/*
 * Holds a Code and a Data describing one order: product name, order number, creation time,
 * extraction code, validity, total fee and a nested UserAddress. The times and the fee are kept as
 * strings, so any date or amount work needs parsing first.
 */
package com.obdatia.zsyb.result;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class ExchangTailResult implements Serializable {
	private int Code;
	private Data Data;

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

	public static class Data implements Serializable {
		private String CommodityName;
		private String OrderNo;
		private String CreateDateTime;
		/**
		 * Null until set, so check it before reading Name or PhoneNum.
		 */
		private UserAddress UserAddress;
		private String ExtractionCode;
		private String ValidTime;
		private String TotalFee;

		public String getCommodityName() {
			return CommodityName;
		}

		public void setCommodityName(String commodityName) {
			this.CommodityName = commodityName;
		}

		public String getOrderNo() {
			return OrderNo;
		}

		public void setOrderNo(String orderNo) {
			this.OrderNo = orderNo;
		}

		public String getCreateDateTime() {
			return CreateDateTime;
		}

		public void setCreateDateTime(String createDateTime) {
			this.CreateDateTime = createDateTime;
		}

		public UserAddress getUserAddress() {
			return UserAddress;
		}

		public void setUserAddress(UserAddress userAddress) {
			this.UserAddress = userAddress;
		}

		public String getExtractionCode() {
			return ExtractionCode;
		}

		public void setExtractionCode(String extractionCode) {
			this.ExtractionCode = extractionCode;
		}

		public String getValidTime() {
			return ValidTime;
		}

		public void setValidTime(String validTime) {
			this.ValidTime = validTime;
		}

		public String getTotalFee() {
			return TotalFee;
		}

		public void setTotalFee(String totalFee) {
			this.TotalFee = totalFee;
		}

	}

	/**
	 * Has getters but no setters, so its private fields can be filled only by something that
	 * writes fields directly, such as Java deserialization; other code cannot set them. It is
	 * declared beside Data, not inside it, so it is named ExchangTailResult.UserAddress.
	 */
	public static class UserAddress implements Serializable {
		private String Name;
		private String PhoneNum;
		private String Address;

		public String getName() {
			return Name;
		}

		public String getPhoneNum() {
			return PhoneNum;
		}

		public String getAddress() {
			return Address;
		}
	}
}
