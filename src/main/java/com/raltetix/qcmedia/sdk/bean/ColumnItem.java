/*
 * Holds a column's id, name and type.
 */
package com.raltetix.qcmedia.sdk.bean;

/**
 * 栏目
 */
public class ColumnItem {
    private int id;
    private String name;
    /**
     * The int codes of type are not defined here, and type is 0 when unset.
     */
    private int type;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
