/*
 * Stores the values of one service request as plain fields with no checks. NewsPaperCodeIdx is a
 * long here but an int in GetDpListParam and GetTcitySerchParam, so moving a value between them
 * needs a cast.
 */
package com.obdatia.zsyb.tcparam;

import java.io.Serializable;
import java.util.List;

/** A request body of the old screens. */
public class GetServiceParam implements Serializable {
	public GetServiceParam() {
	}

	private long NewsPaperCodeIdx;
	private int CityID;
	private int MenuTypeInClassify;
	private String T;

	public long getNewsPaperCodeIdx() {
		return NewsPaperCodeIdx;
	}

	public void setNewsPaperCodeIdx(long newsPaperCodeIdx) {
		this.NewsPaperCodeIdx = newsPaperCodeIdx;
	}

	public int getCityID() {
		return CityID;
	}

	public void setCityID(int cityID) {
		this.CityID = cityID;
	}

	public int getMenuTypeInClassify() {
		return MenuTypeInClassify;
	}

	public void setMenuTypeInClassify(int menuTypeInClassify) {
		this.MenuTypeInClassify = menuTypeInClassify;
	}

	public String getT() {
		return T;
	}

	public void setT(String t) {
		this.T = t;
	}

}
