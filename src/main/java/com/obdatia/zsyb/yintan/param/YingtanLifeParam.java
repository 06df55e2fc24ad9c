/*
 * Carries CityId, ClassifyId, KeyWords, PageIndex, T and Token for one request. The ints start at
 * 0 and the strings at null, so a field left unset goes out as that default. ClassifyId is an int
 * here, unlike the long in LeaderParam, so any value taken from there must fit in the int range.
 */
package com.obdatia.zsyb.yintan.param;

import java.io.Serializable;
import java.util.List;

/** A request body of the old screens. */
public class YingtanLifeParam implements Serializable {
	public YingtanLifeParam() {
	}

	private int CityId;
	private int ClassifyId;
	private String KeyWords;
	private int PageIndex;
	private String T;
	private String Token;

	public int getCityId() {
		return CityId;
	}

	public void setCityId(int cityId) {
		this.CityId = cityId;
	}

	public int getClassifyId() {
		return ClassifyId;
	}

	public void setClassifyId(int classifyId) {
		this.ClassifyId = classifyId;
	}

	public String getKeyWords() {
		return KeyWords;
	}

	public void setKeyWords(String keyWords) {
		this.KeyWords = keyWords;
	}

	public int getPageIndex() {
		return PageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.PageIndex = pageIndex;
	}

	public String getT() {
		return T;
	}

	public void setT(String t) {
		this.T = t;
	}

	public String getToken() {
		return Token;
	}

	public void setToken(String token) {
		this.Token = token;
	}

}
