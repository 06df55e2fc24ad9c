/*
 * Carries a token, phone and password as one serializable request body, built either empty and
 * filled by setters or all at once through the three-argument constructor.
 */
package com.obdatia.zsyb.net.data;

import java.io.Serializable;
import java.util.List;

/** A request body of the old screens. */
public class RelatePhoneNumParam implements Serializable {
	public RelatePhoneNumParam() {
	}
	/**
	 * Arguments are stored in the order token, phone, password; swapping two of them still
	 * compiles, since all three share one type.
	 */
	public RelatePhoneNumParam(String token, String phone, String password) {
		this.Token = token;
		this.Phone = phone;
		this.Password = password;
	}

	private String Token;
	private String Phone;
	private String Password;

	public String getToken() {
		return Token;
	}

	public void setToken(String token) {
		this.Token = token;
	}

	public String getPhone() {
		return Phone;
	}

	public void setPhone(String phone) {
		this.Phone = phone;
	}

	public String getPassword() {
		return Password;
	}

	public void setPassword(String password) {
		this.Password = password;
	}

}
