/*
 * Request parameter bean holding a token, a newspaper group index and a type value; the token is
 * filled from the current user's session id when the object is built.
 */
package com.obdatia.zsyb.data;

import com.obdatia.zsyb.common.AppContents;

public class TimeStampParam {

	private String Token;

	public int getNewspaperGroupIdx() {
		return NewspaperGroupIdx;
	}

	public void setNewspaperGroupIdx(int newspaperGroupIdx) {
		NewspaperGroupIdx = newspaperGroupIdx;
	}

	private int NewspaperGroupIdx;
	private String TypeValue;
	
	/**
	 * The token is read once here; a later session change is only picked up through setToken.
	 */
	public TimeStampParam()
	{
		Token = AppContents.getUserInfo().getSessionId();
	}

	public String getTypeValue() {
		return TypeValue;
	}

	public void setTypeValue(String typeValue) {
		TypeValue = typeValue;
	}

	

	public String getToken() {
		return Token;
	}

	public void setToken(String token) {
		this.Token = token;
	}


}
