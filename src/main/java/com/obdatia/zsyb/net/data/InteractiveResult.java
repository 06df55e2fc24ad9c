/*
 * Maps a ResultDto element onto a Result subclass that adds one Data string, which is null until
 * set.
 */
package com.obdatia.zsyb.net.data;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ResultDto")
public class InteractiveResult extends Result {
	private String Data;

	public String getData() {
		return Data;
	}

	public void setData(String data) {
		Data = data;
	}

	/**
	 * Carries the Data alias but has no fields, and the Data field above is typed String, not this
	 * class.
	 */
	@XStreamAlias("Data")
	public static class Data {

	}

}
