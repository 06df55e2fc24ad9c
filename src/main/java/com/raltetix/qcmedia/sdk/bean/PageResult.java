/*
 * Holds one page of a department search. It carries the page number, the expanded flag and the
 * groups found.
 */
package com.raltetix.qcmedia.sdk.bean;

import java.util.List;

/**
 * One page of a department search: the page number it answers, whether the accounts show their
 * subscribe button, and the groups found.
 */
public class PageResult {
    /**
     * The number of the page these groups answer, and 0 when unset.
     */
    private int page;
    private boolean expanded;
    private List<DepartmentHaoGroup> list;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Uses get rather than is for this boolean, unlike the other beans.
     */
    public boolean getExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public List<DepartmentHaoGroup> getList() {
        return list;
    }

    public void setList(List<DepartmentHaoGroup> list) {
        this.list = list;
    }
}
