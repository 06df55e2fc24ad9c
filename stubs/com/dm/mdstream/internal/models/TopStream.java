/*
 * Stand-in for the MdStream feed SDK (com.dm.*), of which the project holds only some sources: 
 * the hot-search list.
 */
package com.dm.mdstream.internal.models;

import java.util.ArrayList;
import java.util.List;

public class TopStream {
    public int errCode;
    public String errMsg;
    public Data data = new Data();

    public static class Data {
        public List<Article> hotData = new ArrayList<>();
    }
}
