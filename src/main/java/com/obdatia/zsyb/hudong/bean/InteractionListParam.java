/*
 * A mutable parameter holder for an expert-interpretation list request: callers fill its fields
 * through setters and read them back through getters, with no validation or derived values in
 * between.
 */
package com.obdatia.zsyb.hudong.bean;

/**
 * 专家解读列表 请求参数
 * 
 */
public class InteractionListParam {

	private int ReportID;// 报告编号
	private String InteractionID;// 上次交互ID
	private String Token;// 用户Token
	private String AuthorizationCode;// 授权码
	/**
	 * Kept as a String, so any text is stored and returned unchanged; nothing here limits it to
	 * the two listed values.
	 */
	private String MsgReadStatus;//消息阅读状态 0：未阅读1：已阅读
	/**
	 * A primitive int, so it reads 0 until set; the same holds for ReportID and PageSize.
	 */
	private int PageIndex;
	private int PageSize;// 每页显示记录数
	/**
	 * Boxed Long, so unlike the int fields it stays null when never set.
	 */
	private Long SpecialistExplainID;//专家解读快礼包Id
	
	public String getMsgReadStatus() {
		return MsgReadStatus;
	}

	public void setMsgReadStatus(String msgReadStatus) {
		MsgReadStatus = msgReadStatus;
	}

	public Long getSpecialistExplainID() {
		return SpecialistExplainID;
	}

	public void setSpecialistExplainID(Long specialistExplainID) {
		SpecialistExplainID = specialistExplainID;
	}

	public int getReportID() {
		return ReportID;
	}

	public void setReportID(int reportID) {
		ReportID = reportID;
	}

	public String getInteractionID() {
		return InteractionID;
	}

	public void setInteractionID(String interactionID) {
		InteractionID = interactionID;
	}

	public String getToken() {
		return Token;
	}

	public void setToken(String token) {
		Token = token;
	}

	public String getAuthorizationCode() {
		return AuthorizationCode;
	}

	public void setAuthorizationCode(String authorizationCode) {
		AuthorizationCode = authorizationCode;
	}

	public int getPageIndex() {
		return PageIndex;
	}

	public void setPageIndex(int pageIndex) {
		PageIndex = pageIndex;
	}

	public int getPageSize() {
		return PageSize;
	}

	public void setPageSize(int pageSize) {
		PageSize = pageSize;
	}
	
	

}
