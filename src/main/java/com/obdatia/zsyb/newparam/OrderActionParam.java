/*
 * Stores a token, OrderID and SalesIdx as strings, a Detail text and an int Grade; the strings
 * start null and Grade starts at 0.
 */
package com.obdatia.zsyb.newparam;

import java.io.Serializable;

/** A request about one order of the shop (refund, review), with the user's token. */
public class OrderActionParam implements Serializable {
	private String Token;
	private String OrderID;
	private String SalesIdx;
	private String Detail;
	/**
	 * No range is enforced on Grade, so any int, negatives included, is kept as given.
	 */
	private int Grade;

	public String getToken() {
		return Token;
	}

	public void setToken(String token)  {
		this.Token = token;
	}

	public String getOrderID() {
		return OrderID;
	}

	public void setOrderID(String orderID)  {
		this.OrderID = orderID;
	}

	public String getSalesIdx() {
		return SalesIdx;
	}

	public void setSalesIdx(String salesIdx)  {
		this.SalesIdx = salesIdx;
	}

	public String getDetail() {
		return Detail;
	}

	public void setDetail(String detail)  {
		this.Detail = detail;
	}

	public int getGrade() {
		return Grade;
	}

	public void setGrade(int grade)  {
		this.Grade = grade;
	}

}
