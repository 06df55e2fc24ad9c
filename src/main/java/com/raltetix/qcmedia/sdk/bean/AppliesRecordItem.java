/*
 * Holds one row of the application record list. Its id is the value getAppliesRecordDetail takes
 * to fetch the full record.
 */
package com.raltetix.qcmedia.sdk.bean;

/**
 * 入驻申请记录
 */
public class AppliesRecordItem {
    private int id;
    private String name;
    /**
     * loginName is carried in addition to name; this class does not tie the two together.
     */
    private String loginName;
    /**
     * Kept as text with no parsing, like createTime in AppliesRecordDetailBean.
     */
    private String createTime;
    /**
     * The same kind of int status code as in the detail bean, and 0 when unset.
     */
    private int auditStatus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }
}
