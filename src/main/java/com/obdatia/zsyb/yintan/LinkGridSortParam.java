/*
 * Carries a Nid, a Pid, a TypeValue and a Token for one request. The ints start at 0 and Token at
 * null, so each field left unset goes out as that default.
 */
package com.obdatia.zsyb.yintan;

import java.io.Serializable;
import java.util.List;

/** A request body of the old screens. */
public class LinkGridSortParam implements Serializable {
	public LinkGridSortParam() {
	}

	private int Nid;
	private int Pid;
	private int TypeValue;
	private String Token;

	public int getNid() {
		return Nid;
	}

	public void setNid(int nid) {
		this.Nid = nid;
	}

	public int getPid() {
		return Pid;
	}

	public void setPid(int pid) {
		this.Pid = pid;
	}

	public int getTypeValue() {
		return TypeValue;
	}

	public void setTypeValue(int typeValue) {
		this.TypeValue = typeValue;
	}

	public String getToken() {
		return Token;
	}

	public void setToken(String token) {
		this.Token = token;
	}

}
