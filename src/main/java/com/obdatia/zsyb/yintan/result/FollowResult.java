/*
 * Carries a result flag and a message. isResult() reads false when the reply leaves the flag out,
 * which looks the same as a false result.
 */
package com.obdatia.zsyb.yintan.result;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class FollowResult implements Serializable {
	private boolean Result;
	private String Message;

	public boolean isResult() {
		return Result;
	}

	public void setResult(boolean result) {
		this.Result = result;
	}

	public String getMessage() {
		return Message;
	}

	public void setMessage(String message) {
		this.Message = message;
	}

}
