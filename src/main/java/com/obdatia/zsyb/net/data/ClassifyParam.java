/*
 * A request body with Nid, Pidx, TypeId and Token, all Strings. Any numbers must be turned into
 * text before they are set, and unset fields stay null.
 */
package com.obdatia.zsyb.net.data;

import java.io.Serializable;
import java.util.List;

/** A request body of the old screens. */
public class ClassifyParam implements Serializable {
	public ClassifyParam() {
	}

	private String Nid;
	private String Pidx;
	private String TypeId;
	private String Token;

	public String getNid() {
		return Nid;
	}

	public void setNid(String nid) {
		this.Nid = nid;
	}

	public String getPidx() {
		return Pidx;
	}

	public void setPidx(String pidx) {
		this.Pidx = pidx;
	}

	public String getTypeId() {
		return TypeId;
	}

	public void setTypeId(String typeId) {
		this.TypeId = typeId;
	}

	public String getToken() {
		return Token;
	}

	public void setToken(String token) {
		this.Token = token;
	}

}
