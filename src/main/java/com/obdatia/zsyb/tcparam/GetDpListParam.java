/*
 * Gathers everything one paged list request carries: identity values, a classification filter, a
 * position as text and the page wanted. The class only stores values and sets no defaults beyond
 * Java's, so an unset Page or PageSize is 0 and unset strings are null.
 */
package com.obdatia.zsyb.tcparam;

import java.io.Serializable;
import java.util.List;

/** A request body of the old screens. */
public class GetDpListParam implements Serializable {
	public GetDpListParam() {
	}

	private int NewsPaperCodeIdx;
	private String Key;
	private String Token;
	private int ClassifyID;
	private String Type;
	/**
	 * The coordinates are Strings, so they keep exactly the text the caller formatted.
	 */
	private String GPS_X;
	private String GPS_Y;
	/**
	 * Page and PageSize are independent ints. Nothing here keeps them positive or checks that they
	 * match the server's numbering.
	 */
	private int Page;
	private int PageSize;

	public int getNewsPaperCodeIdx() {
		return NewsPaperCodeIdx;
	}

	public void setNewsPaperCodeIdx(int newsPaperCodeIdx) {
		this.NewsPaperCodeIdx = newsPaperCodeIdx;
	}

	public String getKey() {
		return Key;
	}

	public void setKey(String key) {
		this.Key = key;
	}

	public String getToken() {
		return Token;
	}

	public void setToken(String token) {
		this.Token = token;
	}

	public int getClassifyID() {
		return ClassifyID;
	}

	public void setClassifyID(int classifyID) {
		this.ClassifyID = classifyID;
	}

	public String getType() {
		return Type;
	}

	public void setType(String type) {
		this.Type = type;
	}

	public String getGPS_X() {
		return GPS_X;
	}

	public void setGPS_X(String gPS_X) {
		this.GPS_X = gPS_X;
	}

	public String getGPS_Y() {
		return GPS_Y;
	}

	public void setGPS_Y(String gPS_Y) {
		this.GPS_Y = gPS_Y;
	}

	public int getPage() {
		return Page;
	}

	public void setPage(int page) {
		this.Page = page;
	}

	public int getPageSize() {
		return PageSize;
	}

	public void setPageSize(int pageSize) {
		this.PageSize = pageSize;
	}

}
