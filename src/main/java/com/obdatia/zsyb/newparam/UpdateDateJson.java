/*
 * Wraps one int TimeStamp, capped at 2147483647; its unit is not fixed here.
 */
package com.obdatia.zsyb.newparam;

public class UpdateDateJson {

	private int TimeStamp;

	public int getTimeStamp() {
		return TimeStamp;
	}

	public void setTimeStamp(int timeStamp) {
		TimeStamp = timeStamp;
	}

}
