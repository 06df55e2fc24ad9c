/*
 * Holds the message of a reply from the server, read and written through its getter and setter.
 */
package com.obdatia.zsyb.yanbian;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class Addmodify implements Serializable {
	private String Message;

	public String getMessage() {
		return Message;
	}

	public void setMessage(String message) {
		this.Message = message;
	}

}
