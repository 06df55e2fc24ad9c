/*
 * Stand-in for the MdStream feed SDK (com.dm.*), of which the project holds only some sources: 
 * what a stream page hands over for sharing.
 */
package com.dm.mdstream.bridge.model;

public class ShareInfo {
    public String shareWebUrl;
    public String shareTitle;
    public String shareContent;
    public String shareImageUrl;

    @Override
    public String toString() {
        return "ShareInfo{" + shareTitle + ", " + shareWebUrl + "}";
    }
}
