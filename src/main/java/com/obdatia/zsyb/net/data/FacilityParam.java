/*
 * A request body that describes the device and its user: a key and key type, a device token, phone
 * number, platform, OS version, model, screen size text, GPS text, newspaper group and user id.
 * Every value is a String, so coordinates and sizes are formatted by the caller. Fields are filled
 * one by one through setters and stay null when not set.
 */
package com.obdatia.zsyb.net.data;

import java.io.Serializable;
import java.util.List;

/** A request body of the old screens. */
public class FacilityParam implements Serializable {
	public FacilityParam() {
	}

	private String Key;
	private String DeviceToken;
	private String TelNumber;
	private String Mobileplat;
	private String OsVer;
	/**
	 * The setter's parameter is named gPS. It writes this field, and the getter is getGPS.
	 */
	private String GPS;
	private String MobileType;
	/**
	 * This group field ends in Idx, unlike the NewspaperGroupId of the other request bodies.
	 */
	private String NewspaperGroupIdx;
	private String ScreenPoint;
	private String KeyType;
	private String Uid;

	public String getKey() {
		return Key;
	}

	public void setKey(String key) {
		this.Key = key;
	}

	public String getDeviceToken() {
		return DeviceToken;
	}

	public void setDeviceToken(String deviceToken) {
		this.DeviceToken = deviceToken;
	}

	public String getTelNumber() {
		return TelNumber;
	}

	public void setTelNumber(String telNumber) {
		this.TelNumber = telNumber;
	}

	public String getMobileplat() {
		return Mobileplat;
	}

	public void setMobileplat(String mobileplat) {
		this.Mobileplat = mobileplat;
	}

	public String getOsVer() {
		return OsVer;
	}

	public void setOsVer(String osVer) {
		this.OsVer = osVer;
	}

	public String getGPS() {
		return GPS;
	}

	public void setGPS(String gPS) {
		this.GPS = gPS;
	}

	public String getMobileType() {
		return MobileType;
	}

	public void setMobileType(String mobileType) {
		this.MobileType = mobileType;
	}

	public String getNewspaperGroupIdx() {
		return NewspaperGroupIdx;
	}

	public void setNewspaperGroupIdx(String newspaperGroupIdx) {
		this.NewspaperGroupIdx = newspaperGroupIdx;
	}

	public String getScreenPoint() {
		return ScreenPoint;
	}

	public void setScreenPoint(String screenPoint) {
		this.ScreenPoint = screenPoint;
	}

	public String getKeyType() {
		return KeyType;
	}

	public void setKeyType(String keyType) {
		this.KeyType = keyType;
	}

	public String getUid() {
		return Uid;
	}

	public void setUid(String uid) {
		this.Uid = uid;
	}

}
