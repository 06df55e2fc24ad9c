/*
 * Stand-in for the MdStream feed SDK (com.dm.*), of which the project holds only some sources: 
 * one item of a stream.
 */
package com.dm.mdstream.internal.models;

public class Article {
    public String topId;
    public String trueId;
    public String interruptId;
    public String compositeId;
    public String title;
}
