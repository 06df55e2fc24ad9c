/*
 * Request body with one constant flag, the string TRUE, which has a getter but no setter.
 */
package com.obdatia.zsyb.net.data;

public class GetCityListParam {
    private String JSON = "TRUE";

    public String getJSON() {
        return JSON;
    }
}
