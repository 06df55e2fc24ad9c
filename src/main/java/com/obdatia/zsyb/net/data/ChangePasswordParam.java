/*
 * Carries the old and new password as plain Strings. Nothing here checks them for null, emptiness
 * or equality.
 */
package com.obdatia.zsyb.net.data;

import java.io.Serializable;
import java.util.List;

/** A request body of the old screens. */
public class ChangePasswordParam implements Serializable {
	public ChangePasswordParam() {
	}

	private String OldPwd;
	private String NewPwd;

	public String getOldPwd() {
		return OldPwd;
	}

	public void setOldPwd(String oldPwd) {
		this.OldPwd = oldPwd;
	}

	public String getNewPwd() {
		return NewPwd;
	}

	public void setNewPwd(String newPwd) {
		this.NewPwd = newPwd;
	}

}
