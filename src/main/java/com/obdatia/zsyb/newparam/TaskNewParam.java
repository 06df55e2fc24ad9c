/*
 * Carries a session token and an invite code for one request; both stay null until their setters
 * run.
 */
package com.obdatia.zsyb.newparam;

import java.io.Serializable;
import java.util.List;

/** A request body of the old screens. */
public class TaskNewParam implements Serializable {
	public TaskNewParam() {
	}

	private String Token;
	private String InviteCode;

	public String getToken() {
		return Token;
	}

	public void setToken(String token) {
		this.Token = token;
	}

	public String getInviteCode() {
		return InviteCode;
	}

	public void setInviteCode(String inviteCode) {
		this.InviteCode = inviteCode;
	}

}
