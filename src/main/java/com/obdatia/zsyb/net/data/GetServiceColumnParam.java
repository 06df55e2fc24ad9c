/*
 * Request whose only settable field is ServiceID, 0 until set; operation type 1 and the rent code
 * are fixed and have no accessors.
 */
package com.obdatia.zsyb.net.data;

public class GetServiceColumnParam {
	private int ServiceID;
	private int OperationType = 1;
	private String RentCode = "8679";

	public int getServiceID() {
		return ServiceID;
	}

	public void setServiceID(int serviceID) {
		ServiceID = serviceID;
	}

}
