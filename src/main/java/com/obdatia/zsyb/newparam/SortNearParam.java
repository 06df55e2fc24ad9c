/*
 * Carries three int criteria, a paper index, a city and a menu type, with plain accessors.
 */
package com.obdatia.zsyb.newparam;

public class SortNearParam {

	private int NewsPaperCodeIdx;
	private int cityID;
	private int MenuTypeInClassify;

	/**
	 * Returns long though the field and setter use int; the value widens unchanged.
	 */
	public long getMenuTypeInClassify() {
		return MenuTypeInClassify;
	}

	public void setMenuTypeInClassify(int menuTypeInClassify) {
		MenuTypeInClassify = menuTypeInClassify;
	}

	public int getNewsPaperCodeIdx() {
		return NewsPaperCodeIdx;
	}

	public void setNewsPaperCodeIdx(int newsPaperCodeIdx) {
		NewsPaperCodeIdx = newsPaperCodeIdx;
	}

	public int getCityID() {
		return cityID;
	}

	public void setCityID(int cityID) {
		this.cityID = cityID;
	}

}
