package com.obdatia.zsyb.newparam;

import java.io.Serializable;
import java.util.List;

/** A request body of the old screens. */
public class ExChanTailParam implements Serializable {
	public ExChanTailParam() {
	}

	private String Token;
	private int OrderIdx;

	public String getToken() {
		return Token;
	}

	public void setToken(String token) {
		this.Token = token;
	}

	public int getOrderIdx() {
		return OrderIdx;
	}

	public void setOrderIdx(int orderIdx) {
		this.OrderIdx = orderIdx;
	}

}
