/*
 * Holds one record with article, user, value and posting fields, plus an optional Article and a
 * list of child DataColumn records, so records can nest into a tree of any depth. Every member is
 * a plain getter or setter, and nothing is validated or derived. The index fields FloorIdx,
 * FlowIdx, Idx, UserIdx, TypeIndex, index and diplayInx are stored independently, with nothing
 * linking them.
 */
package com.obdatia.zsyb.data;

import java.util.ArrayList;
import java.util.List;

public class DataColumn {

	private String ArticleTitle;
	private int ArticleType;
	private String Detail;
	/**
	 * Expense is the only float field, and its value goes in and out unrounded.
	 */
	private float Expense;
	private int FloorIdx;
	private int FlowIdx;
	private int Idx;
	private String Ip;
	private String PostDate;
	private String Token;
	private int TypeIndex;
	private int TypeValue;
	private String Uid;
	private int UserIdx;
	private String UserName;
	private int Value;
	private int index;
	private int diplayInx;

	/**
	 * Starts as an empty ArrayList, so getFloorData returns a list rather than null until
	 * setFloorData replaces it, possibly with null.
	 */
	private List<DataColumn> FloorData = new ArrayList<DataColumn>();
	private Article Article;

	public Article getArticle() {
		return Article;
	}

	public void setArticle(Article article) {
		Article = article;
	}

	public int getArticleType() {
		return ArticleType;
	}

	public void setArticleType(int articleType) {
		ArticleType = articleType;
	}

	public String getArticleTitle() {
		return ArticleTitle;
	}

	public void setArticleTitle(String articleTitle) {
		ArticleTitle = articleTitle;
	}

	/**
	 * Returns the live list, not a copy, so adding to it changes this record's children directly.
	 */
	public List<DataColumn> getFloorData() {
		return FloorData;
	}

	/**
	 * Stores the given reference as it is, so later changes the caller makes to that list show up
	 * here.
	 */
	public void setFloorData(List<DataColumn> floorData) {
		FloorData = floorData;
	}

	public int getFloorIdx() {
		return FloorIdx;
	}

	public void setFloorIdx(int floorIdx) {
		FloorIdx = floorIdx;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getDiplayInx() {
		return diplayInx;
	}

	public void setDiplayInx(int diplayInx) {
		this.diplayInx = diplayInx;
	}

	public int getIdx() {
		return Idx;
	}

	public void setIdx(int idx) {
		Idx = idx;
	}

	public int getUserIdx() {
		return UserIdx;
	}

	public void setUserIdx(int userIdx) {
		UserIdx = userIdx;
	}

	public String getUid() {
		return Uid;
	}

	public void setUid(String uid) {
		Uid = uid;
	}

	public String getToken() {
		return Token;
	}

	public void setToken(String token) {
		Token = token;
	}

	public int getTypeValue() {
		return TypeValue;
	}

	public void setTypeValue(int typeValue) {
		TypeValue = typeValue;
	}

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

	public String getDetail() {
		return Detail;
	}

	public void setDetail(String detail) {
		Detail = detail;
	}

	public String getIp() {
		return Ip;
	}

	public void setIp(String ip) {
		Ip = ip;
	}

	public int getFlowIdx() {
		return FlowIdx;
	}

	public void setFlowIdx(int flowIdx) {
		FlowIdx = flowIdx;
	}

	public int getValue() {
		return Value;
	}

	public void setValue(int value) {
		Value = value;
	}

	public float getExpense() {
		return Expense;
	}

	public void setExpense(float expense) {
		Expense = expense;
	}

	public String getPostDate() {
		return PostDate;
	}

	public void setPostDate(String postDate) {
		PostDate = postDate;
	}

	public int getTypeIndex() {
		return TypeIndex;
	}

	public void setTypeIndex(int typeIndex) {
		TypeIndex = typeIndex;
	}

}
