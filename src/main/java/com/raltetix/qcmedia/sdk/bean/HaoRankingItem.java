/*
 * Holds one account's entry in the day or week ranking.
 */
package com.raltetix.qcmedia.sdk.bean;

/**
 * 公众号排行
 */
public class HaoRankingItem {
    private int id;
    private String name;
    private String image;
    /**
     * Kept as a String, so sorting on it compares text and puts "9" after "10"; it must be
     * converted to a number first to order by value.
     */
    private String hotValue;
    /**
     * The ranking position comes as an int of its own, apart from hotValue, and is 0 when unset.
     */
    private int ranking;
    private String protocolType;
    private String protocolValue;
    /**
     * As in HaoItem, the getter is isIsVIP.
     */
    private boolean isVIP;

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

    public String getHotValue() {
        return hotValue;
    }

    public void setHotValue(String hotValue) {
        this.hotValue = hotValue;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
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
}
