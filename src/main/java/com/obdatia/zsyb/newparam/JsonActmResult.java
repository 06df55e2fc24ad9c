package com.obdatia.zsyb.newparam;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class JsonActmResult implements Serializable {
	private int Code;
	private List<Object> Data;
	private String Message;

	public int getCode() {
		return Code;
	}

	public void setCode(int code) {
		this.Code = code;
	}

	public List<Object> getData() {
		return Data;
	}

	public void setData(List<Object> data) {
		this.Data = data;
	}

	public String getMessage() {
		return Message;
	}

	public void setMessage(String message) {
		this.Message = message;
	}

}
