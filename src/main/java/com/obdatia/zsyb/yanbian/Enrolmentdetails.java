/*
 * Holds a reply with a message and a nested Data record of one applicant's details. Data mirrors
 * AddmodifyParam's fields, but keeps every value as a String.
 */
package com.obdatia.zsyb.yanbian;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class Enrolmentdetails implements Serializable {
	private String Message;
	/**
	 * Named like its nested type; Java tells them apart by context, so Data here is the type and
	 * then the field.
	 */
	private Data Data;

	public String getMessage() {
		return Message;
	}

	public void setMessage(String message) {
		this.Message = message;
	}

	public Data getData() {
		return Data;
	}

	public void setData(Data data) {
		this.Data = data;
	}

	/**
	 * Static and Serializable, so it can be made and passed without an outer reply.
	 */
	public static class Data implements Serializable {
		private String ApplyName;
		private String Sex;
		/**
		 * A String, so an age sent as text or as a number-like string is kept as it came.
		 */
		private String Age;
		private String Tel;
		private String IDNumber;
		private String CompanyName;

		public String getApplyName() {
			return ApplyName;
		}

		public void setApplyName(String applyName) {
			this.ApplyName = applyName;
		}

		public String getSex() {
			return Sex;
		}

		public void setSex(String sex) {
			this.Sex = sex;
		}

		public String getAge() {
			return Age;
		}

		public void setAge(String age) {
			this.Age = age;
		}

		public String getTel() {
			return Tel;
		}

		public void setTel(String tel) {
			this.Tel = tel;
		}

		public String getIDNumber() {
			return IDNumber;
		}

		public void setIDNumber(String iDNumber) {
			this.IDNumber = iDNumber;
		}

		public String getCompanyName() {
			return CompanyName;
		}

		public void setCompanyName(String companyName) {
			this.CompanyName = companyName;
		}

	}

}
