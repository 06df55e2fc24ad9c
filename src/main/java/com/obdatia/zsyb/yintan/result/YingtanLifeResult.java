/*
 * Models a reply carrying a message, a code, a token and a Data body. Data holds two lists of
 * LifeClassify and one list of Model. Model describes one posted entry: text, location,
 * classification, status numbers and matching text labels. Outer and nested types expose only
 * direct accessors, so callers read the reply by calling getData() and then walking its lists,
 * each of which may be null if never set.
 */
package com.obdatia.zsyb.yintan.result;

import java.io.Serializable;
import java.util.List;

public class YingtanLifeResult implements Serializable {

    /**
     * Code is a String rather than a number, so callers must compare it as text.
     */
    private String Message;
    /**
     * The field Data shares its name with the nested class Data; in a type position the simple
     * name resolves to the class.
     */
    private Data Data;
    private String Token;
    private String Code;


    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public Data getData() {
        return Data;
    }

    public void setData(Data data) {
        Data = data;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    /**
     * Data is an inner, non-static class, so it can only be created through an instance of
     * YingtanLifeResult.
     */
    public class Data {
        /**
         * The three list fields have no access modifier, unlike the private fields elsewhere in
         * this file, so code in the same package can read and write them directly.
         */
        List<LifeClassify> AllCList;
        List<LifeClassify> HotCList;
        List<Model> LifePepsiList;
        public List<LifeClassify> getAllCList() {
            return AllCList;
        }

        public void setAllCList(List<LifeClassify> allCList) {
            AllCList = allCList;
        }

        public List<LifeClassify> getHotCList() {
            return HotCList;
        }

        public void setHotCList(List<LifeClassify> hotCList) {
            HotCList = hotCList;
        }

        public List<Model> getLifePepsiList() {
            return LifePepsiList;
        }

        public void setLifePepsiList(List<Model> lifePepsiList) {
            LifePepsiList = lifePepsiList;
        }
    }

    /**
     * Model is also inner and non-static. Because it implements Serializable, serializing a Model
     * also writes the enclosing YingtanLifeResult it refers to.
     */
    public class Model implements Serializable{
        private int Idx; //主键
        private String Url;
        private String Title; //标题
        private String Detail; //详情
        /**
         * Image is a single String even though it may hold several addresses, so any splitting
         * into separate images is left to the caller.
         */
        private String Image; //图像的网络地址集合
        private String Address; //地址
        /**
         * GPS keeps a combined string alongside the numeric GPS_X and GPS_Y. Nothing here keeps
         * the three in step, so setting one leaves the others unchanged.
         */
        private String GPS; //GPS_X_Y
        private double GPS_X;
        private double GPS_Y;
        private String Phone; //电话
        private String PostDate; //提交时间
        private int ClassifyIdx; //分类
        private String ClassifyName; //分类名称
        /**
         * InfoStatus, IsPut and IsChecked each have a matching Text string. The number and its
         * label are set separately, and nothing ties one to the other.
         */
        private int InfoStatus; //信息状态
        private String InfoStatusText;
        private int IsPut; //是否推荐
        private String IsPutText;
        private int IsChecked; //审核标志是或者否
        private String IsCheckedText;
        /**
         * ReadCount is a String, so it must be parsed before any arithmetic.
         */
        private String ReadCount; //查阅次数
        /**
         * IsComment is a String here, as in LifeClassify, unlike the int flags around it.
         */
        private String IsComment;

        public String getIsComment() {
            return IsComment;
        }

        public void setIsComment(String isComment) {
            IsComment = isComment;
        }
        public String getUrl() {
            return Url;
        }

        public void setUrl(String url) {
            Url = url;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public int getIdx() {
            return Idx;
        }

        public void setIdx(int idx) {
            Idx = idx;
        }

        public String getDetail() {
            return Detail;
        }

        public void setDetail(String detail) {
            Detail = detail;
        }

        public String getImage() {
            return Image;
        }

        public void setImage(String image) {
            Image = image;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            Address = address;
        }

        public String getGPS() {
            return GPS;
        }

        public void setGPS(String GPS) {
            this.GPS = GPS;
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

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String phone) {
            Phone = phone;
        }

        public String getPostDate() {
            return PostDate;
        }

        public void setPostDate(String postDate) {
            PostDate = postDate;
        }

        public int getClassifyIdx() {
            return ClassifyIdx;
        }

        public void setClassifyIdx(int classifyIdx) {
            ClassifyIdx = classifyIdx;
        }

        public String getClassifyName() {
            return ClassifyName;
        }

        public void setClassifyName(String classifyName) {
            ClassifyName = classifyName;
        }

        public int getInfoStatus() {
            return InfoStatus;
        }

        public void setInfoStatus(int infoStatus) {
            InfoStatus = infoStatus;
        }

        public String getInfoStatusText() {
            return InfoStatusText;
        }

        public void setInfoStatusText(String infoStatusText) {
            InfoStatusText = infoStatusText;
        }

        public int getIsPut() {
            return IsPut;
        }

        public void setIsPut(int isPut) {
            IsPut = isPut;
        }

        public String getIsPutText() {
            return IsPutText;
        }

        public void setIsPutText(String isPutText) {
            IsPutText = isPutText;
        }

        public int getIsChecked() {
            return IsChecked;
        }

        public void setIsChecked(int isChecked) {
            IsChecked = isChecked;
        }

        public String getIsCheckedText() {
            return IsCheckedText;
        }

        public void setIsCheckedText(String isCheckedText) {
            IsCheckedText = isCheckedText;
        }

        public String getReadCount() {
            return ReadCount;
        }

        public void setReadCount(String readCount) {
            ReadCount = readCount;
        }
    }


}
