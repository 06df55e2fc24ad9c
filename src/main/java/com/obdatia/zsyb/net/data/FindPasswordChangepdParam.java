/*
 * Holds the check code and new password for a password change step; both stay null until their
 * setters run.
 */
package com.obdatia.zsyb.net.data;

public class FindPasswordChangepdParam {
    private String CheckCode;
    private String NewPwd;

    public String getCheckCode() {
        return CheckCode;
    }

    public void setCheckCode(String checkCode) {
        CheckCode = checkCode;
    }

    public String getNewPwd() {
        return NewPwd;
    }

    public void setNewPwd(String newPwd) {
        NewPwd = newPwd;
    }

}
