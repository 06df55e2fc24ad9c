/*
 * Collects the values of one posted entry: text, contact, classification, user key, coordinates
 * and an array of files. A caller fills these through setters and reads them back through getters.
 * Setters store what they are given, with no validation.
 */
package com.obdatia.zsyb.yintan.param;

import java.io.File;

public class YingtanSubmitParam {
    /**
     * Nid is the only field with an initializer; every other field starts as null, 0 or 0.0.
     */
    private String Nid = "8679";
    /*报纸标志*/
    private File[] ZipFile; //图片地址集合
    /**
     * UserIdx is a long while ClassifyId is an int, so their setters take different parameter
     * types.
     */
    private long UserIdx; //当前登录用户的主键量
    private int ClassifyId;
    private String Address; //详细地址
    private String Detail; //具体描述
    private String Phone; //联系方式
    private String Title;
    private String PostUserName;
    /**
     * GPS_X and GPS_Y default to 0.0, so an unset position reads the same as the coordinate 0.0.
     */
    private double GPS_X;
    private double GPS_Y;

    public String getNid() {
        return Nid;
    }

    public void setNid(String nid) {
        Nid = nid;
    }

    public long getUserIdx() {
        return UserIdx;
    }

    public void setUserIdx(long userIdx) {
        UserIdx = userIdx;
    }

    public int getClassifyId() {
        return ClassifyId;
    }

    public void setClassifyId(int classifyId) {
        ClassifyId = classifyId;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getDetail() {
        return Detail;
    }

    public void setDetail(String detail) {
        Detail = detail;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getPostUserName() {
        return PostUserName;
    }

    public void setPostUserName(String postUserName) {
        PostUserName = postUserName;
    }

    public double getGPS_X() {
        return GPS_X;
    }

    public void setGPS_X(double GPS_X) {
        this.GPS_X = GPS_X;
    }

    public double getGPS_Y() {
        return GPS_Y;
    }

    public void setGPS_Y(double GPS_Y) {
        this.GPS_Y = GPS_Y;
    }

    public File[] getZipFile() {
        return ZipFile;
    }

    /**
     * The array reference is stored as given, not copied. Later changes to the caller's array show
     * through getZipFile, and a null argument leaves the field null.
     */
    public void setZipFile(File[] zipFile) {
        ZipFile = zipFile;
    }
}
