/*
 * Holds a paged response whose Data is a list of LayerComment, along with page count, floor count,
 * message and status. LayerComment is Serializable as well, so serializing the whole result
 * succeeds as long as the chosen list implementation is serializable.
 */
package com.obdatia.zsyb.newparam;

import java.io.Serializable;
import java.util.List;

public class OpenCommentsResult implements Serializable {
    private int AllPage;
    private int FloorCount;
    private String Message;

    public int getFloorCount() {
        return FloorCount;
    }

    public void setFloorCount(int floorCount) {
        FloorCount = floorCount;
    }

    private boolean Status;

    public int getAllPage() {
        return AllPage;
    }

    public void setAllPage(int allPage) {
        AllPage = allPage;
    }

    private List<LayerComment> Data;

    public boolean isStatus() {
        return Status;
    }

    public void setStatus(boolean status) {
        Status = status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public List<LayerComment> getData() {
        return Data;
    }

    public void setData(List<LayerComment> data) {
        Data = data;
    }
}
