package com.obdatia.zsyb.result;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class CityResult implements Serializable {
	private int Code;
	private List<Object> Data;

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

}
