/*
 * Bundles four strings into one serializable request body; every field starts null and is filled
 * only through its own setter.
 */
package com.obdatia.zsyb.net.data;

import java.io.Serializable;
import java.util.List;

/** A request body of the old screens. */
public class LoginJsonParam implements Serializable {
	public LoginJsonParam() {
	}

	private String Uid;
	private String Pwd;
	private String DeviceKey;
	/**
	 * Kept as a String here, unlike the numeric group ids in the newparam request bodies, so a
	 * number must be turned into text before it is set.
	 */
	private String NewsPaperGroupId;

	public String getUid() {
		return Uid;
	}

	public void setUid(String uid) {
		this.Uid = uid;
	}

	public String getPwd() {
		return Pwd;
	}

	public void setPwd(String pwd) {
		this.Pwd = pwd;
	}

	public String getDeviceKey() {
		return DeviceKey;
	}

	public void setDeviceKey(String deviceKey) {
		this.DeviceKey = deviceKey;
	}

	public String getNewsPaperGroupId() {
		return NewsPaperGroupId;
	}

	public void setNewsPaperGroupId(String newsPaperGroupId) {
		this.NewsPaperGroupId = newsPaperGroupId;
	}

}
