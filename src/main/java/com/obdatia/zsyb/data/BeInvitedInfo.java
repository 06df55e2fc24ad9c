/*
 * Serializable bean for one invite status: an int flag plus the inviter's name, code and time,
 * each kept as set, with no checks in the setters.
 */
package com.obdatia.zsyb.data;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class BeInvitedInfo implements Serializable {
	private int IsInvited;
	private String InviterName;
	private String InviterCode;
	/**
	 * Kept as text; nothing here parses it.
	 */
	private String InvitedTime;

	public int getIsInvited() {
		return IsInvited;
	}

	public void setIsInvited(int isInvited) {
		this.IsInvited = isInvited;
	}

	public String getInviterName() {
		return InviterName;
	}

	public void setInviterName(String inviterName) {
		this.InviterName = inviterName;
	}

	public String getInviterCode() {
		return InviterCode;
	}

	public void setInviterCode(String inviterCode) {
		this.InviterCode = inviterCode;
	}

	public String getInvitedTime() {
		return InvitedTime;
	}

	public void setInvitedTime(String invitedTime) {
		this.InvitedTime = invitedTime;
	}

}
