/*
 * Carries a code, a message and an Integral value as an int. It has no Data part, and each field
 * keeps its Java default until set.
 */
package com.obdatia.zsyb.result;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class UserInResult implements Serializable {
	private int Code;
	private String Message;
	private int Integral;

	public int getCode() {
		return Code;
	}

	public void setCode(int code) {
		this.Code = code;
	}

	public String getMessage() {
		return Message;
	}

	public void setMessage(String message) {
		this.Message = message;
	}

	public int getIntegral() {
		return Integral;
	}

	public void setIntegral(int integral) {
		this.Integral = integral;
	}

}
