/*
 * Holds one item as eight plain strings: Title, Itemid, Img, Uri, ShareType, ClickUrl, Shareimg
 * and Shareurl. Each reads null when unset. Itemid and ShareType are text, so callers compare them
 * with equals rather than as numbers. Unlike the other replies here there is no Data wrapper, so
 * one object is one item.
 */
package com.obdatia.zsyb.yintan.result;

import java.io.Serializable;
import java.util.List;

/** A server reply of the old screens. */
public class RmrbJsonType implements Serializable {
	private String Title;
	private String Itemid;
	private String Img;
	private String Uri;
	private String ShareType;
	private String ClickUrl;
	private String Shareimg;
	private String Shareurl;

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		this.Title = title;
	}

	public String getItemid() {
		return Itemid;
	}

	public void setItemid(String itemid) {
		this.Itemid = itemid;
	}

	public String getImg() {
		return Img;
	}

	public void setImg(String img) {
		this.Img = img;
	}

	public String getUri() {
		return Uri;
	}

	public void setUri(String uri) {
		this.Uri = uri;
	}

	public String getShareType() {
		return ShareType;
	}

	public void setShareType(String shareType) {
		this.ShareType = shareType;
	}

	public String getClickUrl() {
		return ClickUrl;
	}

	public void setClickUrl(String clickUrl) {
		this.ClickUrl = clickUrl;
	}

	public String getShareimg() {
		return Shareimg;
	}

	public void setShareimg(String shareimg) {
		this.Shareimg = shareimg;
	}

	public String getShareurl() {
		return Shareurl;
	}

	public void setShareurl(String shareurl) {
		this.Shareurl = shareurl;
	}

}
