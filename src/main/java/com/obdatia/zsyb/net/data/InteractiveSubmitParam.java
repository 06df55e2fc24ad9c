/*
 * Gathers one interactive submission: an operation type, a rent code with a preset value, title
 * and comment text, login name and account type, the submitter's name and phone, a program marker,
 * a photo draft payload, and SID and token strings. Every field has a plain getter and setter with
 * no validation, so the caller decides which fields a given operation fills.
 */
package com.obdatia.zsyb.net.data;

public class InteractiveSubmitParam {
    /**
     * Has no initialiser, unlike RentCode, so 0 goes out if the caller never calls
     * setOperationType.
     */
    private int OperationType;
    private String RentCode = "8679";
    private String Title;
    private String LogInName;
    private String Comment;
    private int AccountType;
    private String UserName;
    private String UserTel;
    private String LastUpdatePromgram;
    /**
     * A single String, so any list of photo drafts has to be turned into text before
     * setJsonDataListPhotoDraft is called.
     */
    private String JsonDataListPhotoDraft;
    private String SID;
    /**
     * SID and Token are stored exactly as given; nothing here checks, trims or refreshes them.
     */
    private String Token;

    public int getOperationType() {
        return OperationType;
    }

    public void setOperationType(int operationType) {
        OperationType = operationType;
    }

    public String getRentCode() {
        return RentCode;
    }

    public void setRentCode(String rentCode) {
        RentCode = rentCode;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getLogInName() {
        return LogInName;
    }

    public void setLogInName(String logInName) {
        LogInName = logInName;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public int getAccountType() {
        return AccountType;
    }

    public void setAccountType(int accountType) {
        AccountType = accountType;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserTel() {
        return UserTel;
    }

    public void setUserTel(String userTel) {
        UserTel = userTel;
    }

    public String getLastUpdatePromgram() {
        return LastUpdatePromgram;
    }

    public void setLastUpdatePromgram(String lastUpdatePromgram) {
        LastUpdatePromgram = lastUpdatePromgram;
    }

    public String getJsonDataListPhotoDraft() {
        return JsonDataListPhotoDraft;
    }

    public void setJsonDataListPhotoDraft(String jsonDataListPhotoDraft) {
        JsonDataListPhotoDraft = jsonDataListPhotoDraft;
    }

    public String getSID() {
        return SID;
    }

    public void setSID(String sID) {
        SID = sID;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

}
