/*
 * Holds one address record: its id, the receiver's name and phone, a postal code, the address text
 * and whether it is the default. Every field is a plain holder with no validation, so an unset
 * String is null, ID is 0 and IsDefault is false.
 */
package com.obdatia.zsyb.newparam;

import java.io.Serializable;
import java.util.List;

/** A request body of the old screens. */
public class RessTaskParam implements Serializable {
	public RessTaskParam() {
	}

	private int ID;
	private String Name;
	private String PhoneNum;
	private String ZipCode;
	private String Address;
	private boolean IsDefault;

	public int getID() {
		return ID;
	}

	public void setID(int iD) {
		this.ID = iD;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		this.Name = name;
	}

	public String getPhoneNum() {
		return PhoneNum;
	}

	public void setPhoneNum(String phoneNum) {
		this.PhoneNum = phoneNum;
	}

	public String getZipCode() {
		return ZipCode;
	}

	public void setZipCode(String zipCode) {
		this.ZipCode = zipCode;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		this.Address = address;
	}

	/**
	 * The boolean getter takes the is- prefix in front of the field's own name, so its name reads
	 * isIsDefault.
	 */
	public boolean isIsDefault() {
		return IsDefault;
	}

	public void setIsDefault(boolean isDefault) {
		this.IsDefault = isDefault;
	}

}
