/*
 * Wraps one Nid string; unlike GetServiceParam it has no preset value and stays null until setNid
 * runs.
 */
package com.obdatia.zsyb.net.data;

public class GetTouchNewsParam {
	private String Nid;

	public String getNid() {
		return Nid;
	}

	public void setNid(String nid) {
		Nid = nid;
	}

}
