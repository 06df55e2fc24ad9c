/*
 * Holds one comment record for display: ids, user name, uid, token, detail text, ip, post date and
 * counts, plus three booleans (isOpenMore, ishasMore, ishasclick) and a LayerRowNum. Every value
 * is stored and returned through accessors with no logic between them. Because the class is
 * Serializable and no field is transient, the three booleans and the row number are serialized
 * along with the record data.
 */
package com.obdatia.zsyb.newparam;

public class LayerComment implements java.io.Serializable {

    /**
     * Read by isOpenMore and written by setOpenMore, whose names drop the field's leading "is".
     */
    private boolean isOpenMore;

    private int Idx;
    private int UserIdx;
    private String UserName;
    private String Uid;
    private String Token;
    private int TypeIndex;
    private String Detail;
    private String Ip;
    /**
     * An int rather than a boolean; nothing here limits it to 0 or 1, and IsPraised below is the
     * same.
     */
    private int IsMostBottom;

    private int IsPraised;

    public int getIsPraised() {
        return IsPraised;
    }

    public void setIsPraised(int isPraised) {
        IsPraised = isPraised;
    }

    public int getIsMostBottom() {
        return IsMostBottom;
    }

    public void setIsMostBottom(int isMostBottom) {
        IsMostBottom = isMostBottom;
    }


    /**
     * Returns LayerRowNum, which is declared further down; a field's position in the class does
     * not matter to the accessor.
     */
    public int getLayerRowNum() {
        return LayerRowNum;
    }

    /**
     * Two getter and setter pairs share this field: isIshasMore and ishasMore read it, sethasMore
     * and setIshasMore write it, so a value set through either setter shows through both getters.
     */
    private boolean ishasMore;

    public boolean isIshasMore() {
        return ishasMore;
    }

    public boolean isIshasclick() {
        return ishasclick;
    }

    public void setIshasclick(boolean ishasclick) {
        this.ishasclick = ishasclick;
    }

    /**
     * Reads false until setIshasclick is called; nothing else in the class changes it.
     */
    private boolean ishasclick;

    public void setLayerRowNum(int layerRowNum) {
        LayerRowNum = layerRowNum;
    }

    private int LayerRowNum;
    private String HeadImg;

    public boolean ishasMore() {
        return ishasMore;
    }

    public void sethasMore(boolean ishasMore) {
        this.ishasMore = ishasMore;
    }

    public boolean isOpenMore() {
        return isOpenMore;
    }

    public void setOpenMore(boolean openMore) {
        isOpenMore = openMore;
    }

    /**
     * Set independently; it is not derived from any list, since this class holds none.
     */
    private int CommentsCount;
    private int TypeValue;
    private int Value;
    private int Expense;
    private String PostDate;
    private int ZambiaCount;  //点赞数量

    public int getIdx() {
        return Idx;
    }

    public void setIdx(int idx) {
        Idx = idx;
    }

    public int getUserIdx() {
        return UserIdx;
    }

    public void setUserIdx(int userIdx) {
        UserIdx = userIdx;
    }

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

    public int getTypeIndex() {
        return TypeIndex;
    }

    public void setTypeIndex(int typeIndex) {
        TypeIndex = typeIndex;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getDetail() {
        return Detail;
    }

    public void setDetail(String detail) {
        Detail = detail;
    }

    public String getIp() {
        return Ip;
    }

    public void setIp(String ip) {
        Ip = ip;
    }

    public int getValue() {
        return Value;
    }

    public void setValue(int value) {
        Value = value;
    }

    public int getExpense() {
        return Expense;
    }

    public void setExpense(int expense) {
        Expense = expense;
    }

    public String getPostDate() {
        return PostDate;
    }

    public void setPostDate(String postDate) {
        PostDate = postDate;
    }

    public int getCommentsCount() {
        return CommentsCount;
    }

    public void setCommentsCount(int commentsCount) {
        CommentsCount = commentsCount;
    }

    public int getZambiaCount() {
        return ZambiaCount;
    }

    public void setZambiaCount(int zambiaCount) {
        ZambiaCount = zambiaCount;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String headImg) {
        HeadImg = headImg;
    }

    /**
     * Writes the same field as sethasMore, so either one may be used.
     */
    public void setIshasMore(boolean ishasMore) {
        this.ishasMore = ishasMore;
    }
}
