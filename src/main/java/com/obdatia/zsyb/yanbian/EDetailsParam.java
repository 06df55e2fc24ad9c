/*
 * Carries only a token as a request body.
 */
package com.obdatia.zsyb.yanbian;

import java.io.Serializable;
import java.util.List;

/** A request body of the old screens. */
public class EDetailsParam implements Serializable {
	public EDetailsParam() {
	}

	private String Token;

	public String getToken() {
		return Token;
	}

	public void setToken(String token) {
		this.Token = token;
	}

}
