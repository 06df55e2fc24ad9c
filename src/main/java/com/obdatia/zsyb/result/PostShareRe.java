/*
 * Holds a boolean Result and an Integral int. The boolean getter follows the bean isX form, so it
 * is isResult() rather than getResult().
 */
package com.obdatia.zsyb.result;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class PostShareRe implements Serializable {
	private boolean Result;
	private int Integral;

	public boolean isResult() {
		return Result;
	}

	public void setResult(boolean result) {
		this.Result = result;
	}

	public int getIntegral() {
		return Integral;
	}

	public void setIntegral(int integral) {
		this.Integral = integral;
	}

}
