/*
 * Receives a page of square columns: a total record count, a page count, a message and the list of
 * SquareColumn items. Each is set on its own, so nothing keeps RecordsetCount in step with the
 * list size.
 */
package com.obdatia.zsyb.net.data;

import com.obdatia.zsyb.data.SquareColumn;

import java.util.ArrayList;
import java.util.List;

public class GetSquareColumnResult {
    private int RecordsetCount;
    private int AllPage;
    private String Message;
    /**
     * Starts as an empty ArrayList, so callers can iterate getData without a null check unless
     * setData(null) is called.
     */
    private List<SquareColumn> Data = new ArrayList<SquareColumn>();

    public int getRecordsetCount() {
        return RecordsetCount;
    }

    public void setRecordsetCount(int recordsetCount) {
        RecordsetCount = recordsetCount;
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

    public List<SquareColumn> getData() {
        return Data;
    }

    public void setData(List<SquareColumn> data) {
        Data = data;
    }

}
