/*
 * A request body that checks an outside platform login, keyed by newspaper group and device. It
 * shares Platform, AccessToken and OpenId with BindThirdAppParam but has no user Token. The
 * no-argument constructor leaves every field null.
 */
package com.obdatia.zsyb.net.data;

import java.io.Serializable;
import java.util.List;

/** A request body of the old screens. */
public class CheckThreePlatParam implements Serializable {
	public CheckThreePlatParam() {
	}
	/**
	 * All five parameters are Strings, in the order group id, device id, platform, access token,
	 * open id. Mixing them up still compiles.
	 */
	public CheckThreePlatParam(String newspaperGroupId, String deviceId, String platform, String accessToken, String openId) {
		this.NewspaperGroupId = newspaperGroupId;
		this.DeviceId = deviceId;
		this.Platform = platform;
		this.AccessToken = accessToken;
		this.OpenId = openId;
	}

	/**
	 * A String here, whereas GetSearchNewsParam holds the group id as an int.
	 */
	private String NewspaperGroupId;
	private String DeviceId;
	private String Platform;
	private String AccessToken;
	private String OpenId;

	public String getNewspaperGroupId() {
		return NewspaperGroupId;
	}

	public void setNewspaperGroupId(String newspaperGroupId) {
		this.NewspaperGroupId = newspaperGroupId;
	}

	public String getDeviceId() {
		return DeviceId;
	}

	public void setDeviceId(String deviceId) {
		this.DeviceId = deviceId;
	}

	public String getPlatform() {
		return Platform;
	}

	public void setPlatform(String platform) {
		this.Platform = platform;
	}

	public String getAccessToken() {
		return AccessToken;
	}

	public void setAccessToken(String accessToken) {
		this.AccessToken = accessToken;
	}

	public String getOpenId() {
		return OpenId;
	}

	public void setOpenId(String openId) {
		this.OpenId = openId;
	}

}
