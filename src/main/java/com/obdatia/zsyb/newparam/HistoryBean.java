/*
 * Keeps one record of text fields, an int status and file type, a list of picture strings and
 * three media fields. HistoryResultParam.Model carries a list of these records as its Data, and
 * every field here is stored and returned unchanged.
 */
package com.obdatia.zsyb.newparam;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class HistoryBean implements Serializable {
	private String Subject;
	private String Content;
	private String ApplyName;
	private String ApplyTel;
	private int Status;
	/**
	 * CreateDate is a String, so sorting records by it compares text rather than time:
	 * "10".compareTo("2") is negative, so "10" comes before "2".
	 */
	private String CreateDate;
	private int FileType;
	/**
	 * Stored and returned as the same reference, so a caller changing the list changes this record
	 * too; null stays null.
	 */
	private List<String> PictrueList;
	private String QiniuVideoThumbnailUrl;
	private String QiniuFile;
	/**
	 * An int, so it reads 0 when unset, exactly like a real 0.
	 */
	private int QiniuFileTime;

	public String getSubject() {
		return Subject;
	}

	public void setSubject(String subject) {
		this.Subject = subject;
	}

	public String getContent() {
		return Content;
	}

	public void setContent(String content) {
		this.Content = content;
	}

	public String getApplyName() {
		return ApplyName;
	}

	public void setApplyName(String applyName) {
		this.ApplyName = applyName;
	}

	public String getApplyTel() {
		return ApplyTel;
	}

	public void setApplyTel(String applyTel) {
		this.ApplyTel = applyTel;
	}

	public int getStatus() {
		return Status;
	}

	public void setStatus(int status) {
		this.Status = status;
	}

	public String getCreateDate() {
		return CreateDate;
	}

	public void setCreateDate(String createDate) {
		this.CreateDate = createDate;
	}

	public int getFileType() {
		return FileType;
	}

	public void setFileType(int fileType) {
		this.FileType = fileType;
	}

	public List<String> getPictrueList() {
		return PictrueList;
	}

	public void setPictrueList(List<String> pictrueList) {
		this.PictrueList = pictrueList;
	}

	public String getQiniuVideoThumbnailUrl() {
		return QiniuVideoThumbnailUrl;
	}

	public void setQiniuVideoThumbnailUrl(String qiniuVideoThumbnailUrl) {
		this.QiniuVideoThumbnailUrl = qiniuVideoThumbnailUrl;
	}

	public String getQiniuFile() {
		return QiniuFile;
	}

	public void setQiniuFile(String qiniuFile) {
		this.QiniuFile = qiniuFile;
	}

	public int getQiniuFileTime() {
		return QiniuFileTime;
	}

	public void setQiniuFileTime(int qiniuFileTime) {
		this.QiniuFileTime = qiniuFileTime;
	}

}
