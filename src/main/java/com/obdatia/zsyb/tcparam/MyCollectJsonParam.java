/*
 * Holds the values of one request tied to a user and a device, stored as given with no checks.
 * Unset ints stay 0 and unset strings stay null, so an unset UserIdx looks the same as an index of
 * 0.
 */
package com.obdatia.zsyb.tcparam;

import java.io.Serializable;
import java.util.List;

/** A request body of the old screens. */
public class MyCollectJsonParam implements Serializable {
	public MyCollectJsonParam() {
	}

	private int TypeValue;
	private int TypeIndex;
	private int UserIdx;
	private String Token;
	private String DeviceKey;

	public int getTypeValue() {
		return TypeValue;
	}

	public void setTypeValue(int typeValue) {
		this.TypeValue = typeValue;
	}

	public int getTypeIndex() {
		return TypeIndex;
	}

	public void setTypeIndex(int typeIndex) {
		this.TypeIndex = typeIndex;
	}

	public int getUserIdx() {
		return UserIdx;
	}

	public void setUserIdx(int userIdx) {
		this.UserIdx = userIdx;
	}

	public String getToken() {
		return Token;
	}

	public void setToken(String token) {
		this.Token = token;
	}

	public String getDeviceKey() {
		return DeviceKey;
	}

	public void setDeviceKey(String deviceKey) {
		this.DeviceKey = deviceKey;
	}

}
