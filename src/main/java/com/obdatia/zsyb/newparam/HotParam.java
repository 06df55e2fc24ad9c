/*
 * Carries two integer request values, a newspaper group id and a hot count, each reading 0 until
 * set.
 */
package com.obdatia.zsyb.newparam;

public class HotParam {
    private int NewsPaperGroupId;
    private int HotCount;

    public int getNewsPaperGroupId() {
        return NewsPaperGroupId;
    }

    public void setNewsPaperGroupId(int newsPaperGroupId) {
        NewsPaperGroupId = newsPaperGroupId;
    }

    public int getHotCount() {
        return HotCount;
    }

    public void setHotCount(int hotCount) {
        HotCount = hotCount;
    }
}
