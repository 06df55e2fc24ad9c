package com.obdatia.zsyb.net.data;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Aliased to ResultDto, like the other Result subclasses.
 */
@XStreamAlias("ResultDto")
public class InteractiveSubmitResult extends Result {
    private String Data;

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }

    /**
     * Empty. The Data field above is a plain String.
     */
    @XStreamAlias("Data")
    public static class Data {

    }

}
