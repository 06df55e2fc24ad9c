/*
 * Keeps one reply value, TimeStamp, as a string with no parsing or format check.
 */
package com.obdatia.zsyb.net.data;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class TimeStatempJsonResult implements Serializable {
	private String TimeStamp;

	public String getTimeStamp() {
		return TimeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.TimeStamp = timeStamp;
	}

}
