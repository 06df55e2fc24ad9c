/*
 * Wraps the application record list, and items stays null until it is set.
 */
package com.raltetix.qcmedia.sdk.bean;

import java.util.List;

/**
 * 入驻申请记录列表
 */
public class AppliesRecordBean {
    private List<AppliesRecordItem> items;

    public List<AppliesRecordItem> getItems() {
        return items;
    }

    public void setItems(List<AppliesRecordItem> items) {
        this.items = items;
    }
}
