/*
 * A request body for an application with the sender's name, phone, address and postal code, a
 * subject and detail text, and ids. Files can be attached as File objects or through Qiniu upload
 * fields. There is only a no-argument constructor, so callers set each field. Unset strings and
 * files stay null, and the ints stay 0.
 */
package com.obdatia.zsyb.net.data;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/** A request body of the old screens. */
public class ApplyParam implements Serializable {
	public ApplyParam() {
	}

	private String Nid;
	private String UserName;
	private String Tel;
	private String Subject;
	private String Detail;
	private String Uid;
	/**
	 * Qiniu key of an uploaded file. It sits beside the local Pictures and ZipFile fields, and
	 * nothing here makes the two exclusive.
	 */
	private String QiniuFileKey;
	/**
	 * An int code left as it stands. It is 0 when not set.
	 */
	private int QiniuFileType;
	/**
	 * Also an int that defaults to 0, and its unit is not given here.
	 */
	private int QiniuFileTime;
	/**
	 * Stored and returned as the same array, so changing an element after setPictures also changes
	 * the request.
	 */
	private File[] Pictures;
	/**
	 * java.io.File is Serializable, so the object still serializes with files attached. Only the
	 * path is kept, not the file's contents.
	 */
	private File ZipFile;
	private String Address;
	private String ZipCode;

	public String getNid() {
		return Nid;
	}

	public void setNid(String nid) {
		this.Nid = nid;
	}

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String userName) {
		this.UserName = userName;
	}

	public String getTel() {
		return Tel;
	}

	public void setTel(String tel) {
		this.Tel = tel;
	}

	public String getSubject() {
		return Subject;
	}

	public void setSubject(String subject) {
		this.Subject = subject;
	}

	public String getDetail() {
		return Detail;
	}

	public void setDetail(String detail) {
		this.Detail = detail;
	}

	public String getUid() {
		return Uid;
	}

	public void setUid(String uid) {
		this.Uid = uid;
	}

	public String getQiniuFileKey() {
		return QiniuFileKey;
	}

	public void setQiniuFileKey(String qiniuFileKey) {
		this.QiniuFileKey = qiniuFileKey;
	}

	public int getQiniuFileType() {
		return QiniuFileType;
	}

	public void setQiniuFileType(int qiniuFileType) {
		this.QiniuFileType = qiniuFileType;
	}

	public int getQiniuFileTime() {
		return QiniuFileTime;
	}

	public void setQiniuFileTime(int qiniuFileTime) {
		this.QiniuFileTime = qiniuFileTime;
	}

	public File[] getPictures() {
		return Pictures;
	}

	public void setPictures(File[] pictures) {
		this.Pictures = pictures;
	}

	public File getZipFile() {
		return ZipFile;
	}

	public void setZipFile(File zipFile) {
		this.ZipFile = zipFile;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		this.Address = address;
	}

	public String getZipCode() {
		return ZipCode;
	}

	public void setZipCode(String zipCode) {
		this.ZipCode = zipCode;
	}

}
