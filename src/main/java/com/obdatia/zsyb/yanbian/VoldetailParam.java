/*
 * Holds an int volunteer activity id and a string token through getter and setter pairs. The id
 * stays 0 and the token null until they are set.
 */
package com.obdatia.zsyb.yanbian;

public class VoldetailParam {
    //志愿活动Id
    private int VolunteerActivityId;
    private String Token;

    public int getVolunteerActivityId() {
        return VolunteerActivityId;
    }

    public void setVolunteerActivityId(int volunteerActivityId) {
        VolunteerActivityId = volunteerActivityId;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }
}
