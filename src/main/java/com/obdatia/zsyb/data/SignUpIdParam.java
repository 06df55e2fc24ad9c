/*
 * Gathers one sign-up request: the group and activity ids, a count, the person's name, message and
 * phone number, and a gender code.
 */
package com.obdatia.zsyb.data;

import java.io.Serializable;
import java.util.List;

/** A request body of the old screens. */
public class SignUpIdParam implements Serializable {
	public SignUpIdParam() {
	}

	/**
	 * The int fields default to 0 and none of the values is checked here: a negative count or an
	 * empty phone number is stored as given.
	 */
	private int NewsPaperGroupId;
	private int Activity_Idx;
	private int Count;
	private String UserName;
	private String LeaveWord;
	private String PhoneNum;
	private int Gender;

	public int getNewsPaperGroupId() {
		return NewsPaperGroupId;
	}

	public void setNewsPaperGroupId(int newsPaperGroupId) {
		this.NewsPaperGroupId = newsPaperGroupId;
	}

	public int getActivity_Idx() {
		return Activity_Idx;
	}

	public void setActivity_Idx(int activity_Idx) {
		this.Activity_Idx = activity_Idx;
	}

	public int getCount() {
		return Count;
	}

	public void setCount(int count) {
		this.Count = count;
	}

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String userName) {
		this.UserName = userName;
	}

	public String getLeaveWord() {
		return LeaveWord;
	}

	public void setLeaveWord(String leaveWord) {
		this.LeaveWord = leaveWord;
	}

	public String getPhoneNum() {
		return PhoneNum;
	}

	public void setPhoneNum(String phoneNum) {
		this.PhoneNum = phoneNum;
	}

	public int getGender() {
		return Gender;
	}

	public void setGender(int gender) {
		this.Gender = gender;
	}

}
