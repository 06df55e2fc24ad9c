/*
 * Gathers a comment's title and text, an Idx, the user's token and several int ids into one
 * serializable request body, every field set separately through its setter.
 */
package com.obdatia.zsyb.newparam;

import java.io.Serializable;
import java.util.List;

/** A request body of the old screens. */
public class EditCommentParam implements Serializable {
	public EditCommentParam() {
	}

	/**
	 * Unlike NewsCommentParam, where Idx and the id fields are Strings, they are ints here, so
	 * carrying values between the two means converting: Integer.parseInt("42") gives 42, and a
	 * non-numeric string throws NumberFormatException.
	 */
	private int Idx;
	private String Title;
	private String Detail;
	private int U_Id;
	private String Token;
	/**
	 * Every int id reads 0 when not set, so an unset id cannot be told apart from a real 0.
	 */
	private int Nid;
	private int ArticleId;
	private int FlowIdx;
	private int FloorIdx;
	private int TypeValue;

	public int getIdx() {
		return Idx;
	}

	public void setIdx(int idx) {
		this.Idx = idx;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		this.Title = title;
	}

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

	public int getNid() {
		return Nid;
	}

	public void setNid(int nid) {
		this.Nid = nid;
	}

	public int getArticleId() {
		return ArticleId;
	}

	public void setArticleId(int articleId) {
		this.ArticleId = articleId;
	}

	public int getFlowIdx() {
		return FlowIdx;
	}

	public void setFlowIdx(int flowIdx) {
		this.FlowIdx = flowIdx;
	}

	public int getFloorIdx() {
		return FloorIdx;
	}

	public void setFloorIdx(int floorIdx) {
		this.FloorIdx = floorIdx;
	}

	public int getTypeValue() {
		return TypeValue;
	}

	public void setTypeValue(int typeValue) {
		this.TypeValue = typeValue;
	}

}
