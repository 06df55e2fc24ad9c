/*
 * Holds only a Message. There is no status field to read the outcome from.
 */
package com.obdatia.zsyb.net.data;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class ApplyResult implements Serializable {
	private String Message;

	public String getMessage() {
		return Message;
	}

	public void setMessage(String message) {
		this.Message = message;
	}

}
