/*
 * Carries one long TypeValue and four string fields, among them a token and a device key, as one
 * serializable request body; each is filled independently through its setter.
 */
package com.obdatia.zsyb.newparam;

import java.io.Serializable;
import java.util.List;

/** A request body of the old screens. */
public class CollectJsonParam implements Serializable {
	public CollectJsonParam() {
	}

	/**
	 * A long here but an int in CollectNewParam and EditCommentParam, so a value above
	 * Integer.MAX_VALUE fits only in this class.
	 */
	private long TypeValue;
	private String TypeIndex;
	private String UserIdx;
	private String Token;
	private String DeviceKey;

	public long getTypeValue() {
		return TypeValue;
	}

	public void setTypeValue(long typeValue) {
		this.TypeValue = typeValue;
	}

	public String getTypeIndex() {
		return TypeIndex;
	}

	public void setTypeIndex(String typeIndex) {
		this.TypeIndex = typeIndex;
	}

	public String getUserIdx() {
		return UserIdx;
	}

	public void setUserIdx(String userIdx) {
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
