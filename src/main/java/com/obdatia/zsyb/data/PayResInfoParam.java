/*
 * Gathers an order id, a session token and the IsPayYet int for one request; the strings stay null
 * and the int 0 until their setters run.
 */
package com.obdatia.zsyb.data;

import java.io.Serializable;
import java.util.List;

/** A request body of the old screens. */
public class PayResInfoParam implements Serializable {
	public PayResInfoParam() {
	}

	private String OrderId;
	private String Token;
	private int IsPayYet;

	public String getOrderId() {
		return OrderId;
	}

	public void setOrderId(String orderId) {
		this.OrderId = orderId;
	}

	public String getToken() {
		return Token;
	}

	public void setToken(String token) {
		this.Token = token;
	}

	public int getIsPayYet() {
		return IsPayYet;
	}

	public void setIsPayYet(int isPayYet) {
		this.IsPayYet = isPayYet;
	}

}
