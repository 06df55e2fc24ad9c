/*
 * Holds one organization entry: its id, display name and whether it has children.
 */
package com.raltetix.qcmedia.sdk.bean;

/**
 * 部门
 */
public class OrganizationItem {
    private int id;
    private String displayName;
    /**
     * Only a flag; this class holds none of the children themselves.
     */
    private boolean hasChild;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public boolean isHasChild() {
        return hasChild;
    }

    public void setHasChild(boolean hasChild) {
        this.hasChild = hasChild;
    }
}
