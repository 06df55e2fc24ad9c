/*
 * Stores a status code, a message and one page of address entries with a total page count. Values
 * go in and out through plain getters and setters with no checks, so each field keeps its Java
 * default (0, false or null) until set. Every nested type is Serializable too, so the whole
 * object, list included, can pass through Java serialization.
 */
package com.obdatia.zsyb.result;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class QueryAddressResult implements Serializable {
	private int Code;
	/**
	 * The field and the nested type share the name Data. Java keeps variable and type names apart,
	 * so this compiles, and the type is meant wherever a type is expected.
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
		private List<Redata> Data;
		private long AllPage;

		public List<Redata> getData() {
			return Data;
		}

		public void setData(List<Redata> data) {
			this.Data = data;
		}

		public long getAllPage() {
			return AllPage;
		}

		public void setAllPage(long allPage) {
			this.AllPage = allPage;
		}

		public static class Redata implements Serializable {
			private int ID;
			private boolean IsDefault;
			private String Name;
			private String PhoneNum;
			private String Address;
			private String ZipCode;

			public int getID() {
				return ID;
			}

			public void setID(int iD) {
				this.ID = iD;
			}

			public boolean getIsDefault() {
				return IsDefault;
			}

			public void setIsDefault(boolean isDefault) {
				this.IsDefault = isDefault;
			}

			public String getName() {
				return Name;
			}

			public void setName(String name) {
				this.Name = name;
			}

			public String getPhoneNum() {
				return PhoneNum;
			}

			public void setPhoneNum(String phoneNum) {
				this.PhoneNum = phoneNum;
			}

			public String getAddress() {
				return Address;
			}

			public void setAddress(String address) {
				this.Address = address;
			}

			public String getZipCode() {
				return ZipCode;
			}

			public void setZipCode(String zipCode) {
				this.ZipCode = zipCode;
			}

		}

	}

}
