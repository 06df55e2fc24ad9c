/*
 * Bundles an applicant's name, sex, age, phone, ID number and company into one request body. The
 * setters fill it, and the fields go out in their capitalised names.
 */
package com.obdatia.zsyb.yanbian;

import java.io.Serializable;
import java.util.List;

/** A request body of the old screens. */
public class AddmodifyParam implements Serializable {
	public AddmodifyParam() {
	}

	private String ApplyName;
	/**
	 * An int here, while Enrolmentdetails.Data holds Sex and Age as Strings; code that copies
	 * between the two must convert.
	 */
	private int Sex;
	private int Age;
	private String Tel;
	private String IDNumber;
	private String CompanyName;

	public String getApplyName() {
		return ApplyName;
	}

	public void setApplyName(String applyName) {
		this.ApplyName = applyName;
	}

	public int getSex() {
		return Sex;
	}

	public void setSex(int sex) {
		this.Sex = sex;
	}

	public int getAge() {
		return Age;
	}

	public void setAge(int age) {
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
