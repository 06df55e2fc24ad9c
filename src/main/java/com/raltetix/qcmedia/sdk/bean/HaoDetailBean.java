/*
 * Carries one profile record: identity and display strings, share data, subscription and
 * membership flags, a hot value and a list of ColumnItem entries. Every accessor is a plain store
 * or read with no checks, so unset strings and the list are null, ints are 0 and flags are false.
 */
package com.raltetix.qcmedia.sdk.bean;

import java.util.List;

public class HaoDetailBean {

    /**
     * id : 44
     * isCurrentMember : true
     * isEnabledSubscribe : true
     * isSubscribed : false
     * protocolValue : 44
     * protocolType : 1
     * bindMemberId : 32
     * hotValue : 110
     */

    private String id;
    private String name;
    private String description;
    private String image;
    /**
     * isCurrentMember is a String although the sample shows a boolean, so callers receive text, or
     * null, and must compare it themselves.
     */
    private String isCurrentMember;
    private String url;
    private String shareUrl;
    private String shareImage;
    /**
     * These flags use isIs.../setIs... accessor pairs, so their bean properties keep the "is"
     * prefix, e.g. isIsVIP yields property isVIP.
     */
    private boolean isEnabledSubscribe;
    private boolean isVIP;
    private boolean isSubscribed;
    /**
     * protocolValue and protocolType are Strings, though the sample shows the numbers 44 and 1, so
     * numeric use needs a parse.
     */
    private String protocolValue;
    private String protocolType;
    /**
     * bindMemberId and hotValue are ints and default to 0 when never set.
     */
    private int bindMemberId;
    private boolean isBindMicroVideo;
    private int hotValue;
    /**
     * items is returned as the stored list reference, not a copy, or null if never set.
     */
    private List<ColumnItem> items;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIsCurrentMember() {
        return isCurrentMember;
    }

    public void setIsCurrentMember(String isCurrentMember) {
        this.isCurrentMember = isCurrentMember;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public boolean isIsEnabledSubscribe() {
        return isEnabledSubscribe;
    }

    public void setIsEnabledSubscribe(boolean isEnabledSubscribe) {
        this.isEnabledSubscribe = isEnabledSubscribe;
    }

    public boolean isIsVIP() {
        return isVIP;
    }

    public void setIsVIP(boolean isVIP) {
        this.isVIP = isVIP;
    }

    public boolean isIsSubscribed() {
        return isSubscribed;
    }

    public void setIsSubscribed(boolean isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    public String getProtocolValue() {
        return protocolValue;
    }

    public void setProtocolValue(String protocolValue) {
        this.protocolValue = protocolValue;
    }

    public String getProtocolType() {
        return protocolType;
    }

    public void setProtocolType(String protocolType) {
        this.protocolType = protocolType;
    }

    public int getBindMemberId() {
        return bindMemberId;
    }

    public void setBindMemberId(int bindMemberId) {
        this.bindMemberId = bindMemberId;
    }

    public boolean isBindMicroVideo() {
        return isBindMicroVideo;
    }

    public void setBandMicroVideo(boolean bandMicroVideo) {
        isBindMicroVideo = bandMicroVideo;
    }

    public int getHotValue() {
        return hotValue;
    }

    public void setHotValue(int hotValue) {
        this.hotValue = hotValue;
    }

    /**
     * Callers iterating this list must handle null as well as an empty list.
     */
    public List<ColumnItem> getItems() {
        return items;
    }

    public void setItems(List<ColumnItem> items) {
        this.items = items;
    }


}
