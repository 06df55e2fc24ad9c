/*
 * Maps a ResultDto XML element onto a Result subclass whose single added field is a Data string.
 */
package com.obdatia.zsyb.net.data;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ResultDto")
public class GetLastUpdateTimeResult extends Result {
	/**
	 * Defaults to an empty string, so getData returns "" rather than null when no Data element was
	 * read.
	 */
	private String Data = "";

	public String getData() {
		return Data;
	}

	public void setData(String data) {
		Data = data;
	}

}
