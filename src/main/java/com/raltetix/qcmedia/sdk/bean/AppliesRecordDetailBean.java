/*
 * Holds one application's full details, filled through its setters. Every String field is null and
 * auditStatus is 0 until they are set. This means an unset status cannot be told apart from a
 * status sent as 0.
 */
package com.raltetix.qcmedia.sdk.bean;

/**
 * 入驻申请详情
 */
public class AppliesRecordDetailBean {
    private String name;
    private String description;
    private String departmentName;
    private String contactName;
    /**
     * Kept as a String, so leading zeros and a plus sign survive.
     */
    private String contactPhone;
    /**
     * The time is kept as the text received; it is not parsed into a date.
     */
    private String createTime;
    /**
     * The status codes are not defined in this class; the int is only carried.
     */
    private int auditStatus;
    /**
     * Stays null unless a value is set, for example when nothing has been filled in.
     */
    private String auditOpinion;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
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

    public String getAuditOpinion() {
        return auditOpinion;
    }

    public void setAuditOpinion(String auditOpinion) {
        this.auditOpinion = auditOpinion;
    }
}
