// Stand-in for the hdhz ad SDK's HzSDKBean: who the user is and where the ad goes, as the app fills it in.
package com.hdhz.hezisdk.bean;

import com.hdhz.hezisdk.listener.HzSDKListener;

public class HzSDKBean {

    private String userName;
    private String mobile;
    private String province;
    private String city;
    private String sex;
    private String positionKey;
    private int event;
    private HzSDKListener hzSDKListener;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setPositionKey(String positionKey) {
        this.positionKey = positionKey;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public void setHzSDKListener(HzSDKListener listener) {
        hzSDKListener = listener;
    }
}
