/*
 * Wraps a single real-name string with a getter and setter; it is null until set.
 */
package com.obdatia.zsyb.newparam;

public class NickName {
    private String User_RealName;

    public String getUser_RealName() {
        return User_RealName;
    }

    public void setUser_RealName(String user_RealName) {
        User_RealName = user_RealName;
    }
}
