/*
 * Keeps a reply with an int code, a message and a nested Data object of eight string fields plus
 * their accessors. Data is a separate Serializable class so the reply can be serialized together
 * with its nested part, and each field starts null until its setter runs.
 */
package com.obdatia.zsyb.net.data;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class PayInfoResult implements Serializable {
	private int Code;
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
		private String AppId;
		private String Mch_Id;
		private String PrePayID;
		private String Nonce_Str;
		/**
		 * Kept as a String, so it holds exactly the text that was set, with no numeric parsing or
		 * range check.
		 */
		private String Time_Stamp;
		private String Package;
		private String Sign;
		private String OrderID;

		public String getAppId() {
			return AppId;
		}

		public void setAppId(String appId) {
			this.AppId = appId;
		}

		public String getMch_Id() {
			return Mch_Id;
		}

		public void setMch_Id(String mch_Id) {
			this.Mch_Id = mch_Id;
		}

		public String getPrePayID() {
			return PrePayID;
		}

		public void setPrePayID(String prePayID) {
			this.PrePayID = prePayID;
		}

		public String getNonce_Str() {
			return Nonce_Str;
		}

		public void setNonce_Str(String nonce_Str) {
			this.Nonce_Str = nonce_Str;
		}

		public String getTime_Stamp() {
			return Time_Stamp;
		}

		public void setTime_Stamp(String time_Stamp) {
			this.Time_Stamp = time_Stamp;
		}

		public String getPackage() {
			return Package;
		}

		/**
		 * The parameter is named aPackage because package is a reserved word in Java and cannot
		 * name a parameter; the field Package is legal only because Java names are case-sensitive.
		 */
		public void setPackage(String aPackage) {
			this.Package = aPackage;
		}

		public String getSign() {
			return Sign;
		}

		public void setSign(String sign) {
			this.Sign = sign;
		}

		public String getOrderID() {
			return OrderID;
		}

		public void setOrderID(String orderID) {
			this.OrderID = orderID;
		}

	}

}
