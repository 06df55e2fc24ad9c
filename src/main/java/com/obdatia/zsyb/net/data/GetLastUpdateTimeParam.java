/*
 * Request with two preset strings, an operation type of 2 and a fixed rent code, both read-only
 * because no setters exist.
 */
package com.obdatia.zsyb.net.data;

public class GetLastUpdateTimeParam {
    private String OperationType = "2";
    private String RentCode = "8679";

    public String getOperationType() {
        return OperationType;
    }

    public String getRentCode() {
        return RentCode;
    }

}
