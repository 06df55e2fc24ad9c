/*
 * Keeps a reply of a Result string, an int Integral and a Message, each stored and returned
 * unchanged.
 */
package com.obdatia.zsyb.net.data;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class NewsCommentResult implements Serializable {
	private String Result;
	/**
	 * Reads 0 if the reply never sets it, so 0 cannot be told apart from an absent value.
	 */
	private int Integral;
	private String Message;

	public String getResult() {
		return Result;
	}

	public void setResult(String result) {
		this.Result = result;
	}

	public int getIntegral() {
		return Integral;
	}

	public void setIntegral(int integral) {
		this.Integral = integral;
	}

	public String getMessage() {
		return Message;
	}

	public void setMessage(String message) {
		this.Message = message;
	}

}
