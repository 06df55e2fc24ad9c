/*
 * Holds a Message, a boolean Result and an Integral int. Message and Result are public, so code
 * can write them directly past their setters, while Integral is reached only through getIntegral
 * and setIntegral.
 */
package com.obdatia.zsyb.result;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class PraiseJsonResult implements Serializable {
	public String Message;
	public boolean Result;
	private int Integral;

	public String getMessage() {
		return Message;
	}

	public void setMessage(String message) {
		this.Message = message;
	}

	public boolean isResult() {
		return Result;
	}

	public void setResult(boolean result) {
		this.Result = result;
	}

	public int getIntegral() {
		return Integral;
	}

	public void setIntegral(int integral) {
		this.Integral = integral;
	}

}
