/*
 * Keeps a reply of a message and a primitive boolean Result that reads false until set.
 */
package com.obdatia.zsyb.newparam;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class CollectResult implements Serializable {
	private String Message;
	private boolean Result;

	public String getMessage() {
		return Message;
	}

	public void setMessage(String message) {
		this.Message = message;
	}

	/**
	 * Being primitive, Result cannot be null, so an absent value and false look the same.
	 */
	public boolean getResult() {
		return Result;
	}

	public void setResult(boolean result) {
		this.Result = result;
	}

}
