/*
 * Gathers a comment's text, title and the ids it refers to, plus the user's token, into one
 * serializable request body; fields are set one by one and nothing checks that any are filled.
 */
package com.obdatia.zsyb.net.data;

import java.io.Serializable;
import java.util.List;

/** A request body of the old screens. */
public class NewsCommentParam implements Serializable {
	public NewsCommentParam() {
	}

	private String Detail;
	/**
	 * U_Id is the only int here and reads 0 when unset; the other id fields are Strings and read
	 * null.
	 */
	private int U_Id;
	private String Token;
	/**
	 * These id fields are Strings, while EditCommentParam holds fields of the same names as ints,
	 * so values moving between the two need converting, e.g. Integer.toString(42) gives "42".
	 */
	private String Nid;
	private String ArticleId;
	private String FlowIdx;
	private String FloorIdx;
	private String TypeValue;
	private String Title;
	private String Idx;

	public String getDetail() {
		return Detail;
	}

	public void setDetail(String detail) {
		this.Detail = detail;
	}

	public int getU_Id() {
		return U_Id;
	}

	public void setU_Id(int u_Id) {
		this.U_Id = u_Id;
	}

	public String getToken() {
		return Token;
	}

	public void setToken(String token) {
		this.Token = token;
	}

	public String getNid() {
		return Nid;
	}

	public void setNid(String nid) {
		this.Nid = nid;
	}

	public String getArticleId() {
		return ArticleId;
	}

	public void setArticleId(String articleId) {
		this.ArticleId = articleId;
	}

	public String getFlowIdx() {
		return FlowIdx;
	}

	public void setFlowIdx(String flowIdx) {
		this.FlowIdx = flowIdx;
	}

	public String getFloorIdx() {
		return FloorIdx;
	}

	public void setFloorIdx(String floorIdx) {
		this.FloorIdx = floorIdx;
	}

	public String getTypeValue() {
		return TypeValue;
	}

	public void setTypeValue(String typeValue) {
		this.TypeValue = typeValue;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		this.Title = title;
	}

	public String getIdx() {
		return Idx;
	}

	public void setIdx(String idx) {
		this.Idx = idx;
	}

}
