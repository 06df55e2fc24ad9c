/*
 * Carries a code and a list of FindHotData entries. Unlike the other replies, it has no message
 * field and no page count.
 */
package com.obdatia.zsyb.result;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class TopArtResult implements Serializable {
	private int Code;
	private List<FindHotData> Data;

	public int getCode() {
		return Code;
	}

	public void setCode(int code) {
		this.Code = code;
	}

	public List<FindHotData> getData() {
		return Data;
	}

	public void setData(List<FindHotData> data) {
		this.Data = data;
	}

}
