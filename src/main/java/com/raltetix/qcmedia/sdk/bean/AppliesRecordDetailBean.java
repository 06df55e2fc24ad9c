package com.raltetix.qcmedia.sdk.bean;

/**
 * 入驻申请详情
 */
public class AppliesRecordDetailBean {
}
