/*
 * Holds profile values for a user update: address, sex, user name, real name, email, phone,
 * company, job, invite code, two newspaper ids and a head image given as a java.io.File. The class
 * only stores them; no value is validated, trimmed or length-checked, ints read 0 and strings and
 * the File read null until set.
 */
package com.obdatia.zsyb.newparam;

import java.io.File;

public class NiChengParam {

    private String User_Addr;
    /**
     * An int code with no range check here.
     */
    private int Sex;
    private String User_Name;
    private String Email;
    private String Phone;
    private String Company;
    private String User_RealName;
    private String Job;
    /**
     * Holds a File reference, not image bytes; any reading of the file is left to whoever consumes
     * this object, so the file has to exist at that point.
     */
    private java.io.File HeadImage;
    private int NewsPaperGroupId;

    public String getCompany() {
        return Company;
    }

    public void setCompany(String company) {
        Company = company;
    }

    public String getUser_RealName() {
        return User_RealName;
    }

    public void setUser_RealName(String user_RealName) {
        User_RealName = user_RealName;
    }



    public int getSex() {
        return Sex;
    }

    public void setSex(int sex) {
        Sex = sex;
    }

    public String getUser_Name() {
        return User_Name;
    }

    public void setUser_Name(String user_Name) {
        User_Name = user_Name;
    }

    public String getUser_Addr() {
        return User_Addr;
    }

    public void setUser_Addr(String user_Addr) {
        User_Addr = user_Addr;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public int getNewsPaperGroupId() {
        return NewsPaperGroupId;
    }

    public void setNewsPaperGroupId(int newsPaperGroupId) {
        NewsPaperGroupId = newsPaperGroupId;
    }



    public String getJob() {
        return Job;
    }

    public void setJob(String job) {
        Job = job;
    }

    public File getHeadImage() {
        return HeadImage;
    }

    public void setHeadImage(File headImage) {
        HeadImage = headImage;
    }

    /**
     * Separate from NewsPaperGroupId; the two are set independently and neither is derived from
     * the other.
     */
    private int NewsPaperIdx;


    private String UserInviteCode;

    public String getUserInviteCode() {
        return UserInviteCode;
    }

    public void setUserInviteCode(String userInviteCode) {
        UserInviteCode = userInviteCode;
    }

    public int getNewsPaperIdx() {
        return NewsPaperIdx;
    }

    public void setNewsPaperIdx(int newsPaperIdx) {
        NewsPaperIdx = newsPaperIdx;
    }
}
