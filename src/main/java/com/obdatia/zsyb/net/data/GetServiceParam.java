/*
 * Wraps a single Nid string that starts at a preset value and can be replaced through setNid.
 */
package com.obdatia.zsyb.net.data;

public class GetServiceParam {
	private String Nid = "8679";

	public String getNid() {
		return Nid;
	}

	public void setNid(String nid) {
		Nid = nid;
	}

}
