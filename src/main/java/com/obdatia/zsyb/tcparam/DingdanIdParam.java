/*
 * Request parameters for an order-detail call: an SP id and a token, with plain accessors.
 */
package com.obdatia.zsyb.tcparam;

//订单详情参数
public class DingdanIdParam {
	private int SPId;
	private String Token;
	public int getSPId() {
		return SPId;
	}
	public void setSPId(int sPId) {
		SPId = sPId;
	}
	public String getToken() {
		return Token;
	}
	public void setToken(String token) {
		Token = token;
	}
}
