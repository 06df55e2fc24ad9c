/*
 * A request body for a paged news search by keyword within a newspaper group, with a token and a
 * type value. The full constructor sets all six fields. The no-argument one leaves the ints at 0
 * and the Strings null.
 */
package com.obdatia.zsyb.net.data;

import java.io.Serializable;
import java.util.List;

/** A request body of the old screens. */
public class GetSearchNewsParam implements Serializable {
	public GetSearchNewsParam() {
	}
	/**
	 * The order is group id, keyword, token, page index, page size, type value. Nothing here
	 * checks the ranges, so a page size of 0 or a negative index passes through unchanged.
	 */
	public GetSearchNewsParam(int newspaperGroupId, String keyword, String token, int pageIndex, int pageSize, String typeValue) {
		this.NewspaperGroupId = newspaperGroupId;
		this.KeyWord = keyword;
		this.Token = token;
		this.PageIndex = pageIndex;
		this.PageSize = pageSize;
		this.TypeValue = typeValue;
	}

	/**
	 * An int here, unlike the String group id in CheckThreePlatParam, so a caller holding text
	 * must parse it first.
	 */
	private int NewspaperGroupId;
	private String KeyWord;
	private String Token;
	private int PageIndex;
	private int PageSize;
	private String TypeValue;

	public int getNewspaperGroupId() {
		return NewspaperGroupId;
	}

	public void setNewspaperGroupId(int newspaperGroupId) {
		this.NewspaperGroupId = newspaperGroupId;
	}

	public String getKeyWord() {
		return KeyWord;
	}

	public void setKeyWord(String keyWord) {
		this.KeyWord = keyWord;
	}

	public String getToken() {
		return Token;
	}

	public void setToken(String token) {
		this.Token = token;
	}

	public int getPageIndex() {
		return PageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.PageIndex = pageIndex;
	}

	public int getPageSize() {
		return PageSize;
	}

	public void setPageSize(int pageSize) {
		this.PageSize = pageSize;
	}

	public String getTypeValue() {
		return TypeValue;
	}

	public void setTypeValue(String typeValue) {
		this.TypeValue = typeValue;
	}

}
