/*
 * PageResult's list is made of these groups; each group keeps its accounts in haoList.
 */
package com.raltetix.qcmedia.sdk.bean;

import java.util.List;

/**
 * One group of a department search result: the department's name and the accounts found in it.
 */
public class DepartmentHaoGroup {
    private String name;
    /**
     * Null until set; an empty group and an unset one are not the same.
     */
    private List<HaoItem> haoList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<HaoItem> getHaoList() {
        return haoList;
    }

    public void setHaoList(List<HaoItem> haoList) {
        this.haoList = haoList;
    }
}
