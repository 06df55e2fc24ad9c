/*
 * Holds the values for posting a comment: idx, uid, token, type value, table index, detail text,
 * flow and floor indexes, value and expense. All accessors come before most field declarations,
 * which Java allows; each getter returns its field unchanged and each setter stores its argument
 * unchanged.
 */
package com.obdatia.zsyb.newparam;

public class OutParamComment {

    private int idx;

    public int getIdx() {
        return idx;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    private String Uid;

    public String getUid() {
        return Uid;
    }

    public void setUid(String uid) {
        Uid = uid;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public int getTypeValue() {
        return TypeValue;
    }

    public void setTypeValue(int typeValue) {
        TypeValue = typeValue;
    }

    public int getTableIndex() {
        return TableIndex;
    }

    public void setTableIndex(int tableIndex) {
        TableIndex = tableIndex;
    }

    public String getDetail() {
        return Detail;
    }

    public void setDetail(String detail) {
        Detail = detail;
    }

    public int getFlowIdx() {
        return FlowIdx;
    }

    public void setFlowIdx(int flowIdx) {
        FlowIdx = flowIdx;
    }

    public int getFloorIdx() {
        return FloorIdx;
    }

    public void setFloorIdx(int floorIdx) {
        FloorIdx = floorIdx;
    }

    public int getValue() {
        return Value;
    }

    public void setValue(int value) {
        Value = value;
    }

    /**
     * Expense is a double here, while HotCommentResult and LayerComment store Expense as an int,
     * so moving a value between them needs an explicit cast that drops any fraction, for example
     * 2.5 becomes 2.
     */
    public double getExpense() {
        return Expense;
    }

    public void setExpense(double expense) {
        Expense = expense;
    }

    private String Token;
    private int TypeValue;
    /**
     * TableIndex sits where the result classes carry TypeIndex; both are plain ints passed through
     * unchanged.
     */
    private int TableIndex;
    private String Detail;
    private int FlowIdx;
    private int FloorIdx;
    private int Value;
    private double Expense;
}
