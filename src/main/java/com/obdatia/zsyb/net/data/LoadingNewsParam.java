/*
 * Request with an operation type and a rent code that start at 0 and null, unlike the rent code
 * holders with a preset, so both must come from the caller.
 */
package com.obdatia.zsyb.net.data;

public class LoadingNewsParam {
    private int OperationType;
    private String RentCode;

    public int getOperationType() {
        return OperationType;
    }

    public void setOperationType(int operationType) {
        OperationType = operationType;
    }

    public String getRentCode() {
        return RentCode;
    }

    public void setRentCode(String rentCode) {
        RentCode = rentCode;
    }

}
