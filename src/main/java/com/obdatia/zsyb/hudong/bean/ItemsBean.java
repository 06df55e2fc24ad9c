/*
 * Holds one interaction row as the server returns it: the author's picture and name, display date,
 * address, text, share link, review state, and like, read and comment counts, plus the attached
 * files. Every field is plain data with a getter and a setter. The class is Serializable, so the
 * nested FilesBean must be Serializable too for a whole row to serialize.
 */
package com.obdatia.zsyb.hudong.bean;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class ItemsBean implements Serializable {
	private String Image;
	private String RealName;
	private String CreateDateShow;
	private String Address;
	/**
	 * The read, like and comment counts are Strings, so any arithmetic needs parsing. An absent
	 * count is null, not zero.
	 */
	private String ReadQty;
	private String GiveLikeQty;
	private String CommentQty;
	/**
	 * A primitive, so it is false when the reply leaves it out.
	 */
	private boolean GiveLiked;
	private String ShowCode;
	/**
	 * May be null or empty. The list is stored and returned by reference, not copied.
	 */
	private List<FilesBean> Files;
	private String AuditStatus;
	private String Content;
	private String ShareUrl;
	private String InteractionID;

	public String getImage() {
		return Image;
	}

	public void setImage(String image) {
		this.Image = image;
	}

	public String getRealName() {
		return RealName;
	}

	public void setRealName(String realName) {
		this.RealName = realName;
	}

	public String getCreateDateShow() {
		return CreateDateShow;
	}

	public void setCreateDateShow(String createDateShow) {
		this.CreateDateShow = createDateShow;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		this.Address = address;
	}

	public String getReadQty() {
		return ReadQty;
	}

	public void setReadQty(String readQty) {
		this.ReadQty = readQty;
	}

	public String getGiveLikeQty() {
		return GiveLikeQty;
	}

	public void setGiveLikeQty(String giveLikeQty) {
		this.GiveLikeQty = giveLikeQty;
	}

	public String getCommentQty() {
		return CommentQty;
	}

	public void setCommentQty(String commentQty) {
		this.CommentQty = commentQty;
	}

	public boolean isGiveLiked() {
		return GiveLiked;
	}

	public void setGiveLiked(boolean giveLiked) {
		this.GiveLiked = giveLiked;
	}

	public String getShowCode() {
		return ShowCode;
	}

	public void setShowCode(String showCode) {
		this.ShowCode = showCode;
	}

	public List<FilesBean> getFiles() {
		return Files;
	}

	public void setFiles(List<FilesBean> files) {
		this.Files = files;
	}

	public String getAuditStatus() {
		return AuditStatus;
	}

	public void setAuditStatus(String auditStatus) {
		this.AuditStatus = auditStatus;
	}

	public String getContent() {
		return Content;
	}

	public void setContent(String content) {
		this.Content = content;
	}

	public String getShareUrl() {
		return ShareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.ShareUrl = shareUrl;
	}

	public String getInteractionID() {
		return InteractionID;
	}

	public void setInteractionID(String interactionID) {
		this.InteractionID = interactionID;
	}

	/**
	 * A separate type from ReportItemsBean.FilesBean, although it has the same single Url field.
	 * ReportGridViewAdapter accepts only the other type.
	 */
	public static class FilesBean implements Serializable {
		private String Url;

		public String getUrl() {
			return Url;
		}

		public void setUrl(String url) {
			this.Url = url;
		}

	}

}
