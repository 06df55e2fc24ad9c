/*
 * Holds a paged response of BigComment entries together with floor count, page count, message and
 * status. It implements Serializable, but serializing it succeeds only if the list object and
 * every BigComment in it are serializable as well.
 */
package com.obdatia.zsyb.newparam;

import java.io.Serializable;
import java.util.List;

public class LatestCommentsResult implements Serializable {
    private int FloorCount;
    private int AllPage;
    private String Message;
    private boolean Status;
    private List<BigComment> Data;

    public int getFloorCount() {
        return FloorCount;
    }

    public void setFloorCount(int floorCount) {
        FloorCount = floorCount;
    }

    public int getAllPage() {
        return AllPage;
    }

    public void setAllPage(int allPage) {
        AllPage = allPage;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    /**
     * Uses the is prefix for the boolean; it reads false when never set.
     */
    public boolean isStatus() {
        return Status;
    }

    public void setStatus(boolean status) {
        Status = status;
    }

    public List<BigComment> getData() {
        return Data;
    }

    public void setData(List<BigComment> data) {
        Data = data;
    }
}
