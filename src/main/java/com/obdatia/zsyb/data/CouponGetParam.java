/*
 * Carries one string, JsonKeyForValueString, through a plain getter and setter with no check on
 * its value.
 */
package com.obdatia.zsyb.data;

public class CouponGetParam {
	private String JsonKeyForValueString;

	public String getJsonKeyForValueString() {
		return JsonKeyForValueString;
	}

	public void setJsonKeyForValueString(String jsonKeyForValueString) {
		JsonKeyForValueString = jsonKeyForValueString;
	}
}
