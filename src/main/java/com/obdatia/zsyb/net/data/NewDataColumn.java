/*
 * Holds one record: a user id and token, numeric index, user, type, table, flow, floor, value and
 * expense fields, and text for user name, detail, IP address, post date and floor data. Every
 * field starts at 0 or null and changes only through its setter, and nothing here ties related
 * values such as Idx and UserIdx together.
 */
package com.obdatia.zsyb.net.data;

public class NewDataColumn {
	private String Uid;
	private String Token;
	private int Idx;
	private int UserIdx;
	private String UserName;
	private int TypeValue;
	private int TableIndex;
	private String Detail;
	private String Ip;
	private int FlowIdx;
	private int FloorIdx;
	/**
	 * Value and Expense are ints, so amounts are whole numbers; a fractional amount such as 2.5
	 * cannot be stored without converting it first.
	 */
	private int Value;
	private int Expense;
	/**
	 * PostDate and FloorData are plain strings, so any date or structured floor content is kept as
	 * text in whatever format the caller supplies.
	 */
	private String PostDate;
	private String FloorData;
	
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
	public int getTableIndex() {
		return TableIndex;
	}
	public void setTableIndex(int tableIndex) {
		TableIndex = tableIndex;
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
	public int getFloorIdx() {
		return FloorIdx;
	}
	public void setFloorIdx(int floorIdx) {
		FloorIdx = floorIdx;
	}
	public int getValue() {
		return Value;
	}
	public void setValue(int value) {
		Value = value;
	}
	public int getExpense() {
		return Expense;
	}
	public void setExpense(int expense) {
		Expense = expense;
	}
	public String getPostDate() {
		return PostDate;
	}
	public void setPostDate(String postDate) {
		PostDate = postDate;
	}
	public String getFloorData() {
		return FloorData;
	}
	public void setFloorData(String floorData) {
		FloorData = floorData;
	}
	

}
