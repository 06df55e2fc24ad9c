/*
 * Holds a reply's Code and Message, with a nested Data object whose only field is the Package
 * string.
 */
package com.obdatia.zsyb.data;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class PayZhiFuBaoResult implements Serializable {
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

	/**
	 * Static, so a Data can be created without an outer instance; the field named Data holds one
	 * of these.
	 */
	public static class Data implements Serializable {
		private String Package;

		public String getPackage() {
			return Package;
		}

		public void setPackage(String aPackage) {
			this.Package = aPackage;
		}

	}

}
