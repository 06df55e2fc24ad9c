/*
 * Holds one volunteer activity type. VolunteerFragment reads Id as the classify filter sent with
 * list requests and Name as the label of the type header, and it builds its own all-types entry.
 */
package com.obdatia.zsyb.yanbian;

public class VolunteerType {

    /**
     * Id 0 belongs to the all-types entry that VolunteerFragment inserts at index 0, which sends
     * classify id 0 and so applies no type filter.
     */
    private int Id;
    private String Name;
    private int SortIndex;
    private int Type;
    private int ShowStyle;
    private String Url;
    private int OperationTimeStamp;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getSortIndex() {
        return SortIndex;
    }

    public void setSortIndex(int sortIndex) {
        SortIndex = sortIndex;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getShowStyle() {
        return ShowStyle;
    }

    public void setShowStyle(int showStyle) {
        ShowStyle = showStyle;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public int getOperationTimeStamp() {
        return OperationTimeStamp;
    }

    public void setOperationTimeStamp(int operationTimeStamp) {
        OperationTimeStamp = operationTimeStamp;
    }
}
