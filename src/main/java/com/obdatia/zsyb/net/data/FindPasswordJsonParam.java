/*
 * Wraps a single phone string, which is null until setPhone is called.
 */
package com.obdatia.zsyb.net.data;

public class FindPasswordJsonParam {
    private String Phone;

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }
}
