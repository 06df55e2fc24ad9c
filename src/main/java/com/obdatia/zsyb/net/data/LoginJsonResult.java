/*
 * Keeps a reply made of a message, an int code, a token and a nested Data object with the user's
 * name, id, phone, real name and sex. Data is its own Serializable class so the whole reply,
 * nested part included, can go through Java serialization; a non-serializable nested field would
 * make that fail.
 */
package com.obdatia.zsyb.net.data;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class LoginJsonResult implements Serializable {
	private String Message;
	private int Code;
	private String Token;
	private Data Data;

	public String getMessage() {
		return Message;
	}

	public void setMessage(String message) {
		this.Message = message;
	}

	public int getCode() {
		return Code;
	}

	public void setCode(int code) {
		this.Code = code;
	}

	public String getToken() {
		return Token;
	}

	public void setToken(String token) {
		this.Token = token;
	}

	public Data getData() {
		return Data;
	}

	public void setData(Data data) {
		this.Data = data;
	}

	public static class Data implements Serializable {
		private String User_Name;
		private long ID;
		private String Phone;
		private String User_RealName;
		/**
		 * A Boolean wrapper rather than boolean, so it has three states: true, false, or null when
		 * never set.
		 */
		private Boolean Sex;

		public String getUser_Name() {
			return User_Name;
		}

		public void setUser_Name(String user_Name) {
			this.User_Name = user_Name;
		}

		public long getID() {
			return ID;
		}

		public void setID(long iD) {
			this.ID = iD;
		}

		public String getPhone() {
			return Phone;
		}

		public void setPhone(String phone) {
			this.Phone = phone;
		}

		public String getUser_RealName() {
			return User_RealName;
		}

		public void setUser_RealName(String user_RealName) {
			this.User_RealName = user_RealName;
		}

		public Boolean getSex() {
			return Sex;
		}

		public void setSex(Boolean sex) {
			this.Sex = sex;
		}

	}

}
