/*
 * Carries a phone number and a newspaper group index for one request of the old screens; Phone
 * stays null and NewspaperGroupIdx 0 until set.
 */
package com.obdatia.zsyb.newparam;

import java.io.Serializable;
import java.util.List;

/** A request body of the old screens. */
public class RegistParam implements Serializable {
	public RegistParam() {
	}

	private String Phone;
	/**
	 * This index is an int here, while TaskParam holds its group index as a String.
	 */
	private int NewspaperGroupIdx;

	public String getPhone() {
		return Phone;
	}

	public void setPhone(String phone) {
		this.Phone = phone;
	}

	public int getNewspaperGroupIdx() {
		return NewspaperGroupIdx;
	}

	public void setNewspaperGroupIdx(int newspaperGroupIdx) {
		this.NewspaperGroupIdx = newspaperGroupIdx;
	}

}
