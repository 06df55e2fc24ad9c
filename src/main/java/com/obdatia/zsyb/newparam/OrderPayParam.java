/*
 * Carries an order id, a token and a newspaper group id for a payment request. The group id is a
 * String here, while HotParam and NiChengParam hold NewsPaperGroupId as an int.
 */
package com.obdatia.zsyb.newparam;

public class OrderPayParam {
    private int OrderId;
    private String Token;
    private String NewsPaperGroupId;

    public int getOrderId() {
        return OrderId;
    }

    public void setOrderId(int orderId) {
        OrderId = orderId;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getNewsPaperGroupId() {
        return NewsPaperGroupId;
    }

    public void setNewsPaperGroupId(String newsPaperGroupId) {
        NewsPaperGroupId = newsPaperGroupId;
    }
}
