/*
 * Holds the full record of one account, used by lists, search results and style groups.
 */
package com.raltetix.qcmedia.sdk.bean;

/**
 * 公众号
 */
public class HaoItem {
    /**
     * id and haoId are separate fields and neither is derived from the other; each is 0 when
     * unset.
     */
    private int id;
    private String name;
    private String image;
    private String description;
    /**
     * HaoApi methods take a parameter named haoId, but this class does not decide which field a
     * caller should pass.
     */
    private int haoId;
    /**
     * protocolType and protocolValue travel as a pair of plain strings.
     */
    private String protocolType;
    private String protocolValue;
    /**
     * The field begins with "is", so the getter reads isIsVIP.
     */
    private boolean isVIP;
    /**
     * Not updated locally after unsubscribe; it changes only when it is set again.
     */
    private boolean isSubscribed;
    /**
     * A separate flag with the same naming pattern; it is false when unset.
     */
    private boolean existsSingleHao;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getHaoId() {
        return haoId;
    }

    public void setHaoId(int haoId) {
        this.haoId = haoId;
    }

    public String getProtocolType() {
        return protocolType;
    }

    public void setProtocolType(String protocolType) {
        this.protocolType = protocolType;
    }

    public String getProtocolValue() {
        return protocolValue;
    }

    public void setProtocolValue(String protocolValue) {
        this.protocolValue = protocolValue;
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

    public boolean isExistsSingleHao() {
        return existsSingleHao;
    }

    public void setExistsSingleHao(boolean existsSingleHao) {
        this.existsSingleHao = existsSingleHao;
    }
}
