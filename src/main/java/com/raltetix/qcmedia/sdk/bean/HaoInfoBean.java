/*
 * The account an article belongs to, carried as SlideItem's haoInfo.
 */
package com.raltetix.qcmedia.sdk.bean;

/**
 * 文章所属公众号
 */
public class HaoInfoBean {
    private int id;
    private String name;
    /**
     * icon is kept as a plain string reference.
     */
    private String icon;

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
