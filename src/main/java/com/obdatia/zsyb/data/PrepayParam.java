/*
 * Gathers an order id, a pay way and a session token for one request, all strings that stay null
 * until set.
 */
package com.obdatia.zsyb.data;

import java.io.Serializable;
import java.util.List;

/** A request body of the old screens. */
public class PrepayParam implements Serializable {
	public PrepayParam() {
	}

	private String OrderID;
	private String PayWay;
	private String Token;

	public String getOrderID() {
		return OrderID;
	}

	public void setOrderID(String orderID) {
		this.OrderID = orderID;
	}

	public String getPayWay() {
		return PayWay;
	}

	public void setPayWay(String payWay) {
		this.PayWay = payWay;
	}

	public String getToken() {
		return Token;
	}

	public void setToken(String token) {
		this.Token = token;
	}

}
