/*
 * Serializable holder for account login and contact fields, set and read through plain accessors
 * with no validation.
 */
package app.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape, and it changes when
 * fields change.
 */
public class AccountInfo implements Serializable {
    private String accountPhone; // 手机号码
    private String accountReadName;  // 开户名
    private String loginName;// 登录账号
    /**
     * Held as a plain String and written out with the rest of the object when serialized.
     */
    private String password;// 密码

    public String getAccountPhone() {
        return accountPhone;
    }

    public String getAccountReadName() {
        return accountReadName;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Setters store values as given, including null or empty strings.
     */
    public void setAccountPhone(String accountPhone) {
        this.accountPhone = accountPhone;
    }

    public void setAccountReadName(String accountReadName) {
        this.accountReadName = accountReadName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
