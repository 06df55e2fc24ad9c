/*
 * A request body that binds or unbinds an outside platform account, given the user's Token, the
 * platform, and that platform's AccessToken and OpenId. The no-argument constructor leaves every
 * field null for setters or a mapper to fill.
 */
package com.obdatia.zsyb.net.data;

import java.io.Serializable;
import java.util.List;

/** A request body of the old screens. */
public class BindThirdAppParam implements Serializable {
	public BindThirdAppParam() {
	}
	/**
	 * All five parameters are Strings, so swapped arguments still compile. The order is token,
	 * isBind, platform, accessToken, openId.
	 */
	public BindThirdAppParam(String token, String isBind, String platform, String accessToken, String openId) {
		this.Token = token;
		this.IsBind = isBind;
		this.Platform = platform;
		this.AccessToken = accessToken;
		this.OpenId = openId;
	}

	private String Token;
	/**
	 * A String, not a boolean, so the caller supplies whatever text the server expects.
	 */
	private String IsBind;
	private String Platform;
	private String AccessToken;
	private String OpenId;

	public String getToken() {
		return Token;
	}

	public void setToken(String token) {
		this.Token = token;
	}

	public String getIsBind() {
		return IsBind;
	}

	public void setIsBind(String isBind) {
		this.IsBind = isBind;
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
