/*
 * Holds the invite totals AllCount and AllIntegralCount beside a List of InviteInfo entries, each
 * with an invitee name, time and IsOldData flag. The totals are stored as given and never
 * recomputed from the list, so they can differ from its size.
 */
package com.obdatia.zsyb.data;

import java.io.Serializable;
import java.util.List;

public class InviteInfoList implements Serializable {
    private int AllCount;
    private int AllIntegralCount;
    /**
     * The field is named List, like its type, but List<InviteInfo> in a type position still
     * resolves to java.util.List.
     */
    private List<InviteInfo> List;

    public int getAllCount() {
        return AllCount;
    }

    public void setAllCount(int AllCount) {
        this.AllCount = AllCount;
    }

    public int getAllIntegralCount() {
        return AllIntegralCount;
    }

    public void setAllIntegralCount(int AllIntegralCount) {
        this.AllIntegralCount = AllIntegralCount;
    }

    public List<InviteInfo> getList() {
        return List;
    }

    public void setList(List<InviteInfo> List) {
        this.List = List;
    }

    /**
     * InviteInfo is an inner class, so creating one in Java needs an enclosing InviteInfoList
     * instance.
     */
    public class InviteInfo implements Serializable {
        private String InviteName;
        private String InviteTime;
        private int IsOldData;

        public String getInviteName() {
            return InviteName;
        }

        public void setInviteName(String InviteName) {
            this.InviteName = InviteName;
        }

        public String getInviteTime() {
            return InviteTime;
        }

        public void setInviteTime(String InviteTime) {
            this.InviteTime = InviteTime;
        }

        public int getIsOldData() {
            return IsOldData;
        }

        public void setIsOldData(int IsOldData) {
            this.IsOldData = IsOldData;
        }

    }
}
