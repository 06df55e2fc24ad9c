/*
 * Stand-in for the MdStream feed SDK (com.dm.*), of which the project holds only some sources: 
 * one page of a stream.
 */
package com.dm.mdstream.internal.models;

import java.util.ArrayList;
import java.util.List;

public class HitStream {
    public int errCode;
    public String errMsg;
    public int offsetPlusValue;
    public List<Article> topData = new ArrayList<>();
    public List<Article> data = new ArrayList<>();
}
