/*
 * Holds the values of a phone sign-in or sign-up request: a code, a device key, a group index, a
 * password and a phone number. Every field is a String, including NewsPaperGroupIdx, so a caller
 * must convert a numeric index to text before setting it. Nothing is validated here.
 */
package com.obdatia.zsyb.newparam;

import java.io.Serializable;
import java.util.List;

/** A request body of the old screens. */
public class TaskParam implements Serializable {
	public TaskParam() {
	}

	private String Code;
	private String DeviceKey;
	/**
	 * This group index is a String, unlike the int NewspaperGroupIdx of RegistParam.
	 */
	private String NewsPaperGroupIdx;
	private String Password;
	private String Phone;

	public String getCode() {
		return Code;
	}

	public void setCode(String code) {
		this.Code = code;
	}

	public String getDeviceKey() {
		return DeviceKey;
	}

	public void setDeviceKey(String deviceKey) {
		this.DeviceKey = deviceKey;
	}

	public String getNewsPaperGroupIdx() {
		return NewsPaperGroupIdx;
	}

	public void setNewsPaperGroupIdx(String newsPaperGroupIdx) {
		this.NewsPaperGroupIdx = newsPaperGroupIdx;
	}

	public String getPassword() {
		return Password;
	}

	public void setPassword(String password) {
		this.Password = password;
	}

	public String getPhone() {
		return Phone;
	}

	public void setPhone(String phone) {
		this.Phone = phone;
	}

}
