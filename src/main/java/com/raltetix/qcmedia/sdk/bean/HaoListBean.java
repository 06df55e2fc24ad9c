/*
 * A page of accounts along with a flag about subscribing.
 */
package com.raltetix.qcmedia.sdk.bean;

import java.util.List;

/**
 * 公众号列表
 */
public class HaoListBean {
    private List<HaoItem> items;
    /**
     * The getter reads isIsEnabledSubscribe because the field name already begins with "is".
     */
    private boolean isEnabledSubscribe;

    public List<HaoItem> getItems() {
        return items;
    }

    public void setItems(List<HaoItem> items) {
        this.items = items;
    }

    public boolean isIsEnabledSubscribe() {
        return isEnabledSubscribe;
    }

    public void setIsEnabledSubscribe(boolean isEnabledSubscribe) {
        this.isEnabledSubscribe = isEnabledSubscribe;
    }
}
